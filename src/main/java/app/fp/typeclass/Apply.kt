/*
 * Typeclass for applying a function wrapped in F to a value wrapped in F. The function and the
 * result are both lazy Eval values.
 */
package app.fp.typeclass

import arrow.core.Eval
import arrow.Kind
import markers.ListOperationMarker

interface Apply<F> {

    @ListOperationMarker
    fun <A, B> ap(
        pair: Kind<F, A>,
        ff: Eval<Kind<F, Function1<A, B>>>
    ): Eval<Kind<F, B>>
}
