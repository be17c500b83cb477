// Stand-in for Coil's coil.size.Dimension under its renamed name a0.c_2 (a_2 = Dimension.Pixels).
package a0

import coil.size.Dimension

sealed class c_2 {
    class a_2(val a: Int) : c_2()

    object b_2 : c_2()

    companion object {
        internal fun of(dimension: Dimension): c_2 =
            if (dimension is Dimension.Pixels) a_2(dimension.px) else b_2
    }
}
