// Stand-in for Coil's coil.size.Size helpers under the renamed name a0.b_2 (a = Size.isOriginal).
package a0

import coil.size.isOriginal

object b_2 {
    fun a(size: i_2): Boolean = size.size.isOriginal
}
