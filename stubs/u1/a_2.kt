// Stand-in for Arrow's either computation under its renamed name u1.a_2: a runs an eager block in
// which c binds the renamed Either t1.b_2; the first left ends the block and is its result.
package u1

import t1.b_2

object a_2 {
    class Scope<E> {
        fun <B> b_2<E, B>.c(): B = when (this) {
            is b_2.c_2 -> d()
            is b_2.b_3 -> throw Raised(d())
        }
    }

    private class Raised(val value: Any?) : RuntimeException(null, null, false, false)

    @Suppress("UNCHECKED_CAST")
    fun <E, A> a(block: Scope<E>.() -> A): b_2<E, A> =
        try {
            b_2.c_2(Scope<E>().block())
        } catch (raised: Raised) {
            b_2.b_3(raised.value as E)
        }
}
