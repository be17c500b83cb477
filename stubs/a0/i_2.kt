// Stand-in for Coil's coil.size.Size under its renamed name a0.i_2: reads the served Size it holds.
package a0

import coil.size.Size

class i_2(internal val size: Size) {
    fun a(): c_2 = c_2.of(size.width)

    fun b(): c_2 = c_2.of(size.height)

    fun c(): c_2 = c_2.of(size.height)

    fun d(): c_2 = c_2.of(size.width)
}
