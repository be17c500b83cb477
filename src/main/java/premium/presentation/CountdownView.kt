/*
 * Countdown screen contract: a lifecycle owner that displays remaining time.
 */
package premium.presentation

import androidx.lifecycle.LifecycleOwner

interface CountdownView : LifecycleOwner {

    fun showCountdown(timeLeft: Long)

}
