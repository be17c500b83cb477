/*
 * Decides whether an ad runs before a caller's callback. It shows an interstitial when audio ads
 * are disabled or the app is in the foreground, an audio ad when audio ads are enabled and the
 * cooldown has passed, and otherwise calls the callback at once. The billing state is mirrored
 * into a StateFlow from init. Each attached view collects that flow, and a purchased or canceled
 * state sets adWatched, after which every ad is skipped. An audio ad pauses music and opens the
 * dialog activity, or waits for the foreground first. Its completion runs the callbacks and
 * resumes music.
 */
package ads.presenter

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.lifecycle.lifecycleScope
import ads.audio.AudioAdGateway
import audioads.AdsProvider
import app.billing.PurchaseManager
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import fenvelia.FenveliaDialogView as AdmanDialogView
import ads.AdsController
import ads.CommonAdView
import ads.interstitial.InterstitialController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import utils.Logger
import app.playback.MusicServiceConnection as AnalyticsTracker
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import settings.AdSettingsRepository
import vu.ApiClient
import taskmonitor.IApplicationForegroundChangeListener
import taskmonitor.SessionManager

class CommonAdPresenter constructor(
    private val audioAdInteractor: AudioAdGateway,
    private val interstitialInteractor: InterstitialController,
    private val musicServiceConnection: AnalyticsTracker,
    private val audioAdSettingsRepository: AdSettingsRepository,
    private val billingRepository: PurchaseManager,
    private val taskMonitor: SessionManager,
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val subscriptionStateInPreferencesUseCase: ApiClient,
    private val solnotoLogger: Logger
) : AdsController {

    private var view: CommonAdView? = null
    private var mediaSession: MediaSessionCompat? = null
    private var adWatched = false
    /**
     * Starts as STATE_PURCHASED, so a view attached before billing emits treats the user as
     * purchased until the first real update arrives.
     */
    private val purchaseState = MutableStateFlow(ProductState.STATE_PURCHASED)
    /**
     * The getter calls observeSpecifications on each access, and only init reads it.
     */
    private val purchaseStatesFlow: Flow<ProductSpecifications>
        get() = billingRepository.observeSpecifications()

    private var adJob: Job? = null
    private var onAdCompleteCallback: (() -> Unit)? = null
    private var foregroundListener: IApplicationForegroundChangeListener? = null
    private var adStartCallback: (() -> Unit)? = null

    init {
        // Runs in applicationScope for as long as that scope lives, independent of any view. An
        // exception from the flow is logged and ends the mirroring.
        applicationScope.launch {
            try {
                purchaseStatesFlow.onEach { purchaseState.value = it.productState }.collect()
            } catch (e: Exception) {
                Log.e("CommonAdPresenter", e.toString())
            }
        }
    }

    override fun attachView(view: CommonAdView) {
        solnotoLogger.d("CommonAdPresenter", "viewResumed in commonAdPresenter")
        this.view = view
        // Cancels the collector from an earlier attach so two never run at once.
        adJob?.cancel()
        adJob = view.lifecycleScope.launch {
            // A StateFlow hands the current value to a new collector at once, so attaching acts on
            // the latest state right away.
            purchaseState.collect {
                when (it) {
                    ProductState.STATE_PURCHASED,
                    ProductState.STATE_CANCELED -> onInterstitialDismissed()
                    ProductState.STATE_MARKET_CONNECTION_ERROR -> {
                        // Fall back to the subscription state saved in preferences
                        val localState = subscriptionStateInPreferencesUseCase()
                        if (localState == ProductState.STATE_PURCHASED.ordinal ||
                            localState == ProductState.STATE_CANCELED.ordinal
                        ) {
                            onInterstitialDismissed()
                        } else {
                            adWatched = false
                        }
                    }
                    else -> adWatched = false
                }
            }
        }
    }

    override fun detachView() {
        adJob?.cancel()
        adJob = null
        view = null
    }

    override fun prepareAd() {
        // Does nothing once adWatched is set. Otherwise it loads an interstitial for the current
        // activity and resets the audio gateway only when audio ads are enabled.
        if (!adWatched) {
            loadInterstitial()
            if (isAdEnabled()) {
                audioAdInteractor.reset()
            }
        }
    }

    override fun setMediaSession(mediaSession: MediaSessionCompat?) {
        this.mediaSession = mediaSession
    }

    override fun setOnAdCompleteCallback(callback: () -> Unit) {
        onAdCompleteCallback = callback
    }

    override fun setOnAdShownCallback(callback: () -> Unit) {
        adStartCallback = callback
    }

    override fun showAdIfNeeded(afterAdComplete: () -> Unit) {
        // While an audio ad plays, the view is told and afterAdComplete is not called.
        if (isAdPlaying()) {
            notifyAdView()
            return
        }
        if (adWatched) {
            afterAdComplete()
            return
        }
        // Interstitial is checked first, so with audio ads enabled an audio ad is chosen only
        // while the app is in the background.
        if (shouldShowInterstitial()) {
            showInterstitial(afterAdComplete)
        } else if (shouldShowAudioAd()) {
            showAudioAd(afterAdComplete)
        } else {
            afterAdComplete()
        }
    }

    override fun isAdPlaying(): Boolean {
        return audioAdInteractor.audioAdSource.isPlaying()
    }

    private fun shouldShowInterstitial(): Boolean {
        // True whenever audio ads are disabled, whatever the foreground state.
        return !isAdEnabled() || isAppInForeground()
    }

    private fun isAppInForeground(): Boolean {
        return taskMonitor.isInForeground()
    }

    private fun shouldShowAudioAd(): Boolean {
        return isAdEnabled() && isCooldownExpired()
    }

    private fun isCooldownExpired(): Boolean {
        val now: Long = System.currentTimeMillis()
        // Example: last shown at 1,000,000 ms with a 30 s interval gives 1,030,000, and the
        // cooldown counts as expired once now passes that.
        val adShowIntervalIsHonouredLastTime: Long =
            audioAdSettingsRepository.lastAdShownTime() + (audioAdSettingsRepository.adIntervalSeconds() * 1000)
        // The range is 1 until now, so a sum of zero or below, or one not yet earlier than now,
        // counts as not expired.
        return adShowIntervalIsHonouredLastTime in 1 until now
    }

    private fun showAudioAd(afterAdComplete: () -> Unit) {
        audioAdInteractor.requestAudioAd(object : AudioAdGateway.AudioAdListener {
            // Shows the ad UI, pauses music, then reports that the ad started, in that order.
            override fun onAdReady(audioAdSource: AdsProvider) {
                handleAudioAd(audioAdSource)
                pauseMusic()
                adStartCallback?.invoke()
            }

            // Completion runs the complete callback, drops any pending foreground listener,
            // continues the caller's work and then resumes music.
            override fun onFinished() {
                onAdCompleteCallback?.invoke()
                unregisterForegroundListener()
                afterAdComplete()
                resumeMusic()
            }
        })
    }

    private fun handleAudioAd(audioAdSource: AdsProvider) {
        view?.setAdIntent(
            Intent(context, FenveliaDialogActivity::class.java)
        )
        // In the background the dialog is deferred until the app returns to the foreground.
        if (isAppInForeground()) {
            showAdBanner()
        } else {
            registerAppForeground(audioAdSource)
        }
    }

    private fun showAdBanner() {
        val activity = taskMonitor.currentActivity()
        // With no current activity the dialog starts from the stored context, which needs
        // FLAG_ACTIVITY_NEW_TASK since it is not an activity.
        if (activity == null) {
            launchAdDialog()
        } else {
            // If the current activity already is the dialog view, it is not started a second time.
            if (activity is AdmanDialogView) {
                solnotoLogger.d("CommonAdPresenter", "showAdBanner: banner is showing")
            } else {
                startAdDialog(activity)
            }
        }
    }

    private fun registerAppForeground(audioAdSource: AdsProvider) {
        val listener = object : IApplicationForegroundChangeListener {
            override fun onForeground() {
                // Shows the banner only if the ad is still playing on return. The listener stays
                // registered until the ad's onFinished removes it.
                if (audioAdSource.isPlaying()) {
                    showAdBanner()
                }
            }
        }

        foregroundListener = listener
        taskMonitor.addForegroundChangeListener(listener)
    }

    private fun showInterstitial(afterAdComplete: () -> Unit) {
        val activity = taskMonitor.currentActivity()
        // Without a current activity the interstitial is skipped and the caller continues at once.
        if (activity == null) {
            afterAdComplete()
        } else {
            interstitialInteractor.show(activity, InterstitialAdCallback(afterAdComplete))
        }
    }

    private fun unregisterForegroundListener() {
        foregroundListener?.let {
            taskMonitor.removeForegroundChangeListener(it)
        }
    }

    private fun launchAdDialog() {
        val intent = Intent(context, FenveliaDialogActivity::class.java).apply {
            this.flags = (
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                )
        }
        context.startActivity(intent)
    }

    private fun startAdDialog(context: Context) {
        // Started from the current activity's context, so no new-task flag is set.
        val intent = Intent(context, FenveliaDialogActivity::class.java)
        context.startActivity(intent)
    }

    private fun loadInterstitial() {
        // Loads only when there is a current activity, and does nothing otherwise.
        taskMonitor.currentActivity()?.let {
            interstitialInteractor.load(it)
        }
    }

    private fun isAdEnabled(): Boolean = audioAdSettingsRepository.isAudioAdEnabled()

    private fun pauseMusic() {
        // transportControls is nullable, so pause and play are skipped silently when it is absent.
        musicServiceConnection.transportControls?.pause()
    }

    private fun resumeMusic() {
        musicServiceConnection.transportControls?.play()
    }

    private fun notifyAdView() {
        view?.showAdIsPlaying()
    }

    /**
     * Inner, so it can call the presenter's private music and preparation methods.
     */
    inner class InterstitialAdCallback(private val afterAdComplete: () -> Unit) :
        InterstitialController.ShowCallback() {
        override fun onStarted() {
            pauseMusic()
        }

        override fun onFinished() {
            afterAdComplete()
            resumeMusic()
            // Loads the next interstitial once this one is done, unless adWatched has been set
            // since.
            prepareAd()
        }
    }

    private fun onInterstitialDismissed() {
        // After this, prepareAd loads nothing and showAdIfNeeded goes straight to the caller's
        // callback.
        adWatched = true
        interstitialInteractor.destroy()
    }

    companion object
}
