package app.fp.typeclass

import kinds.Pair2

interface Applicative<F> : Apply<F> {

    fun <A,B> map(pair: Pair2<F,A>, f: Function1<A, B>): Pair2<F,B>

    /**
     * Lifts a plain value into F.
     */
    fun <A> pure(value: A): Pair2<F, A>
}
