package app.fp.typeclass

import core.identity
import kinds.Pair2

interface Traversable<F> : Emptiable<F> {

    fun <G, A, B> traverse(
        pair: Pair2<F, A>,
        applicative: Applicative<G>,
        f: Function1<A, Pair2<G, B>>
    ): Pair2<G, Pair2<F, B>>

    /**
     * This is traverse with identity, turning F of G-wrapped values into G of F.
     */
    fun <G, A> sequence(
        pair: Pair2<F, Pair2<G, A>>,
        applicative: Applicative<G>
    ): Pair2<G, Pair2<F, A>> =
        traverse(pair, applicative, ::identity)
}
