// Stand-in for Arrow's Predef (arrow.core.identity) under its renamed name g.k_2: a = identity.
package g

object k_2 {
    fun <A> a(value: A): A = arrow.core.identity(value)
}
