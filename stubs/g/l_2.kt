// Stand-in for Arrow's ShortCircuit under its renamed name g.l_2: carries the left value (a) that
// ends an eager block.
package g

class l_2(private val value: Any?) : RuntimeException(null, null, false, false) {
    fun a(): Any? = value
}
