/*
 * Emptiness test for F. isNotEmpty is derived by negating isEmpty, so implementers supply only
 * isEmpty.
 */
package app.fp.typeclass

import arrow.Kind

interface Emptiable<F> {

    fun <A> isEmpty(pair: Kind<F, A>): Boolean

    fun <A> isNotEmpty(pair: Kind<F, A>): Boolean =
        !isEmpty(pair)

}
