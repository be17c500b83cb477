package app.fp.typeclass

import core.identity
import kinds.Pair2

interface Bifunctor<F> {

    fun <A, B, C, D> bimap(
        pair: Pair2<Pair2<F, A>, B>,
        fl: Function1<A, C>,
        fr: Function1<B, D>
    ): Pair2<Pair2<F, C>, D>

    /**
     * Maps only the left side and passes the right through identity.
     */
    fun <A, B, C> mapLeft(pair: Pair2<Pair2<F, A>, B>, f: Function1<A, C>): Pair2<Pair2<F, C>, B> =
        bimap(pair, f, ::identity)
}
