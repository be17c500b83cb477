package app.player2

import androidx.lifecycle.LifecycleOwner

/**
 * Lets the view react to its owner resuming and pausing.
 */
interface LifecycleAware {
    fun onResume2(lifecycleOwner: LifecycleOwner)
    fun onPause2(lifecycleOwner: LifecycleOwner)
}
