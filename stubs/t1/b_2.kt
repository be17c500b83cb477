// Stand-in for Arrow's Either under its renamed name t1.b_2: c_2 = Right, b_3 = Left, d = the value.
package t1

sealed class b_2<out A, out B> {
    class c_2<out B>(private val value: B) : b_2<Nothing, B>() {
        fun d(): B = value
    }

    class b_3<out A>(private val value: A) : b_2<A, Nothing>() {
        fun d(): A = value
    }

    inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
        is c_2 -> ifRight(d())
        is b_3 -> ifLeft(d())
    }
}
