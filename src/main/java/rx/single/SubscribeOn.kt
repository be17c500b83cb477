/*
 * Moves the upstream subscribe call into a task given to the dispatcher.
 */
package rx.single

import reactive.Dispatcher

internal class SubscribeOn<T>(
    internal val upstream: Single<T>,
    private val dispatcher: Dispatcher,
) : Single<T>() {

    override fun subscribe(downstream: SingleObserver<T>) {
        dispatcher.dispatch {
            upstream.subscribe(downstream)
        }
    }
}
