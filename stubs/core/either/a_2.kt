// Stand-in for Arrow's either computation (arrow.core.computations.either) under its renamed name
// core.either.a_2: a runs an eager block (EagerEither) and answers the renamed Either g.b_2.
package core.either

object a_2 {
    fun <E, A> a(block: suspend g.a_2<arrow.Kind<Any?, E>>.() -> A): g.b_2<E, A> =
        EagerEither.eager(block).fold({ g.b_2.b_3(it) }, { g.b_2.c_2(it) })
}
