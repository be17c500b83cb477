/*
 * Shows the dialog for an audio ad that is already playing. On attach it checks the gateway's ad
 * source: if nothing is playing the view closes at once, otherwise it registers and enables a
 * back-press callback that swallows presses, locks the activity to its current orientation, loads
 * the ad view and listens for completion. Finishing the ad undoes the lock and the back blocking,
 * then closes the view. Detaching also removes the callback and unlocks. setOrientationLock
 * reaches the activity only through the attached view.
 */
package ads.presenter

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ads.audio.AudioAdGateway
import audioads.AdsProvider
import fenvelia.FenveliaDialogPresenter as AdmanDialogPresenter
import fenvelia.FenveliaDialogView as AdmanDialogView

class AudioAdPresenter(private val audioAdInteractor: AudioAdGateway) :
    AdmanDialogPresenter {

    /**
     * Starts disabled, and the same instance is added to the dispatcher in startAd and removed in
     * detachView.
     */
    private var backCallback: OnBackPressedCallback = NoOpBackCallback()
    private var view: AdmanDialogView? = null

    private val adCallback = object : AdsProvider.AudioAdListener {
        override fun onFinished() {
            closeView()
        }
    }

    override fun attachView(view: AdmanDialogView) {
        this.view = view
        val activity = view.activity()
        val audioAdSource = audioAdInteractor.audioAdSource
        // When no ad is playing, nothing is registered or locked before closing, so detachView has
        // nothing to undo.
        if (audioAdSource.isPlaying()) {
            startAd(activity, audioAdSource)
        } else {
            view.close()
        }
    }

    override fun detachView() {
        backCallback.remove()
        // Must run before view is cleared, because setOrientationLock finds the activity through
        // view and does nothing once it is null.
        unlockOrientation()
        this.view = null
    }

    private fun unlockOrientation() {
        backCallback.isEnabled = false
        setOrientationLock(false)
    }

    private fun closeView() {
        unlockOrientation()
        view?.close()
    }

    private fun startAd(activity: AppCompatActivity, audioAdSource: AdsProvider) {
        registerBackCallback(activity)
        // The callback is added first and only then enabled, so back presses are swallowed from
        // the moment the lock applies.
        enableBackCallbackAndLock()
        audioAdSource.loadView(activity)
        audioAdSource.addOnCompleteListener(adCallback)
    }

    private fun registerBackCallback(activity: AppCompatActivity) {
        activity.onBackPressedDispatcher.addCallback(backCallback)
    }

    private fun enableBackCallbackAndLock() {
        backCallback.isEnabled = true
        setOrientationLock(true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setOrientationLock(lock: Boolean) {
        view?.activity()?.apply {
            if (lock) {
                // Keeps the orientation in effect now: a device held in landscape stays landscape,
                // and any other value, including undefined, becomes portrait.
                val orientation = this.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } else {
                // UNSPECIFIED hands orientation back to the system.
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    // Swallows back presses while enabled during the ad
    class NoOpBackCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }
}
