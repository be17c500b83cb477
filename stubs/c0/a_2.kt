// Stand-in for Coil's coil.transform.CircleCropTransformation under the renamed name c0.a_2: the served class.
package c0

typealias a_2 = coil.transform.CircleCropTransformation
