/*
 * Typeclass for mapping both type parameters of a two-parameter type. mapLeft is derived: it calls
 * bimap with identity on the right, so implementers supply only bimap.
 */
package app.fp.typeclass

import arrow.core.identity
import arrow.Kind

interface Bifunctor<F> {

    fun <A, B, C, D> bimap(
        pair: Kind<Kind<F, A>, B>,
        fl: Function1<A, C>,
        fr: Function1<B, D>
    ): Kind<Kind<F, C>, D>

    fun <A, B, C> mapLeft(pair: Kind<Kind<F, A>, B>, f: Function1<A, C>): Kind<Kind<F, C>, B> =
        bimap(pair, f, ::identity)
}
