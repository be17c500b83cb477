package app.fp.typeclass

import core.KindList
import kinds.Pair2
import markers.ListOperationMarker

interface Apply<F> {

    /**
     * Applies each wrapped function in the list, one result each.
     */
    @ListOperationMarker
    fun <A, B> ap(
        pair: Pair2<F, A>,
        ff: KindList<Pair2<F, Function1<A, B>>>
    ): KindList<Pair2<F, B>>
}
