// Stand-in for Arrow's identity and left() under their renamed names t1.a / t1.c.
package t1

fun <A> a(value: A): A = arrow.core.identity(value)

fun <A> A.c(): b_2<A, Nothing> = b_2.b_3(this)
