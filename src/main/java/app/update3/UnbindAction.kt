/*
 * Cleanup function that unbinds whatever connection the shared reference currently holds, ignores
 * the cancellation reason it receives, and returns a new Signal.
 */
package app.update3

import android.content.ServiceConnection
import cancellation.CancellationReason
import errors.Signal
import kotlin.jvm.internal.Ref
import app.coroutines.unbindServiceSafely

internal class UnbindAction(
    private val updater: UpdateStarter,
    private val connectionRef: Ref.ObjectRef<ServiceConnection>,
) : (CancellationReason) -> Signal {
    override fun invoke(p1: CancellationReason): Signal {
        updater.context.unbindServiceSafely(connectionRef.element)
        return Signal()
    }
}
