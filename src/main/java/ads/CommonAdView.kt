package ads

import android.content.Intent
import androidx.lifecycle.LifecycleOwner

/**
 * The host the ad controller works with (the music service): its lifecycle bounds the controller's
 * work, it shows that an ad is playing and opens the ad screen from its session.
 */
interface CommonAdView : LifecycleOwner {

    /** Tells the user that an audio ad is playing and the action has to wait. */
    fun showWaitAudioAdToast()

    /** Points the session's activity at [intent] (the ad screen while an ad plays). */
    fun updateSessionActivity(intent: Intent)

    /** The presenter's name for [updateSessionActivity]. */
    fun setAdIntent(intent: Intent) = updateSessionActivity(intent)

    /** The presenter's name for [showWaitAudioAdToast]. */
    fun showAdIsPlaying() = showWaitAudioAdToast()
}
