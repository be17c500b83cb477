/*
 * Returns a Single whose subscription starts on the given dispatcher.
 */
package rx.single

import reactive.Dispatcher

fun <T> Single<T>.subscribeOn(dispatcher: Dispatcher): Single<T> = SubscribeOn(this, dispatcher)
