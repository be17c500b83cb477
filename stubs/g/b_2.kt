// Stand-in for Arrow's Either under its renamed name g.b_2: c_2 = Right, b_3 = Left, d = the value.
package g

sealed class b_2<out A, out B> {
    class c_2<out B>(private val value: B) : b_2<Nothing, B>() {
        fun d(): B = value
    }

    class b_3<out A>(private val value: A) : b_2<A, Nothing>() {
        fun d(): A = value
    }
}
