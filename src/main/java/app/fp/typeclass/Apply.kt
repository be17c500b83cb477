package app.fp.typeclass

import core.KindList
import arrow.Kind
import markers.ListOperationMarker

interface Apply<F> {

    /**
     * Applies each wrapped function in the list, one result each.
     */
    @ListOperationMarker
    fun <A, B> ap(
        pair: Kind<F, A>,
        ff: KindList<Kind<F, Function1<A, B>>>
    ): KindList<Kind<F, B>>
}
