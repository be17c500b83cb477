/*
 * Declares paired start and stop hooks tied to a LifecycleOwner.
 */
package app.player2

import androidx.lifecycle.LifecycleOwner

interface LifecycleAware {
    fun startObserving(lifecycleOwner: LifecycleOwner)
    fun stopObserving(lifecycleOwner: LifecycleOwner)
}
