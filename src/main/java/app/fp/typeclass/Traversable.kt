/*
 * Typeclass for running an effectful function in applicative G over every element of F and
 * collecting the results inside G. Implementers supply traverse.
 */
package app.fp.typeclass

import arrow.core.identity
import arrow.Kind

interface Traversable<F> : Emptiable<F> {

    fun <G, A, B> traverse(
        pair: Kind<F, A>,
        applicative: Applicative<G>,
        f: Function1<A, Kind<G, B>>
    ): Kind<G, Kind<F, B>>

    /**
     * Derived as traverse with identity, this turns an F of G values into a G of F, for example a
     * list of wrapped values into one wrapped list.
     */
    fun <G, A> sequence(
        pair: Kind<F, Kind<G, A>>,
        applicative: Applicative<G>
    ): Kind<G, Kind<F, A>> =
        traverse(pair, applicative, ::identity)
}
