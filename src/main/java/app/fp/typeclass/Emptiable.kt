package app.fp.typeclass

import kinds.Pair2

interface Emptiable<F> {

    fun <A> isEmpty(pair: Pair2<F, A>): Boolean

    /**
     * Implementers need to override only isEmpty.
     */
    fun <A> isNotEmpty(pair: Pair2<F, A>): Boolean =
        !isEmpty(pair)

}
