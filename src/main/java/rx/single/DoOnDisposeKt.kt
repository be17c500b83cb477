/*
 * Adds an action that runs when a subscriber disposes before the result arrives.
 */
package rx.single

fun <T> Single<T>.doOnDispose(block: () -> Unit): Single<T> = DisposeSingle(this, block)
