// Stand-in for Coil's coil.size.Scale under its renamed name a0.h_2: the served enum itself.
package a0

typealias h_2 = coil.size.Scale
