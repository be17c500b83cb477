/*
 * Drives banner, native and interstitial ads for the attached view according to purchase state. A
 * collector in the application scope copies each billing product state into stateFlow, and every
 * resume collects that flow in the view's lifecycle scope, calling start or stop for each value.
 * Start loads a banner through RxJava, collects native ads throttled into adsFlow, and loads an
 * interstitial. Stop sets the stopped flag, cancels those loads and clears the interactors.
 * Loaders return early without a view, so onViewResumed must attach one first.
 */
package ads.presenter

import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.banner2.BannerHolder
import app.billing.PurchaseManager
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.ads.rewarded.Interstitial
import adcore.AdInteractor
import ads.AdPresenter as AdPresenterContract
import ads.core.AdView
import ads.interstitial.InterstitialController
import app.adview.AdViewProvider as AdItem
import app.logging3.AppLogger
import app.coroutines.PresenterCoroutineScope as PresenterScope
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.playback.MusicServiceConnection as AnalyticsTracker
import io.reactivex.schedulers.Schedulers as SchedulerProvider
import vu.ApiClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AdPresenter(
        private val billingRepository: PurchaseManager,
        private val musicServiceConnection: AnalyticsTracker,
        applicationScope: CoroutineScope,
        private val subscriptionStateInPreferencesUseCase: ApiClient,
        private val adInteractor: AdInteractor,
        private val interstitialInteractor: InterstitialController,
        private val logger: AppLogger
) : AdPresenterContract, CoroutineScope {

    private val scope = PresenterScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var view: AdView? = null
    private var disposables = DisposableBag()
    /**
     * Set by stop and cleared by start; interstitial loads and shows are skipped while it is set.
     */
    private var stopped = AtomicBoolean(false)
    /**
     * Starts as purchased, so a resume before billing emits anything calls stop and no ads are
     * loaded.
     */
    private val stateFlow: MutableStateFlow<ProductState> = MutableStateFlow(ProductState.STATE_PURCHASED)
    /**
     * Replay of one hands the latest native batch to late collectors; with the default suspend
     * overflow, tryEmit returns false and drops a batch once a slow collector fills the buffer.
     */
    private val adsFlow: MutableSharedFlow<List<AdItem>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 1)
    private var nativeJob: Job? = null
    private var resumeJob: Job? = null

    init {
        // Runs in the application scope, so release does not end it; any exception ends collection
        // and is only logged.
        applicationScope.launch {
            try {
                observeBilling()
                        .onEach { productSpecifications ->
                            stateFlow.value = productSpecifications.productState
                        }.collect()
            } catch (e: Exception) {
                Log.e("AdPresenter", e.toString())
            }

        }
    }

    /**
     * Does nothing when no view is attached by the time the banner arrives.
     */
    private fun handleBannerLoaded(zBanner: BannerHolder) {
        logger.debug(TAG, "Banner loaded and can be shown")
        view?.let { adView ->
            adView.setBanner(zBanner)
            showBanner(adView)
        }
    }

    private fun loadNative() {
        val adView = view ?: return
        // Cancels the earlier collector so only one native stream feeds adsFlow.
        nativeJob?.cancel()
        nativeJob = launch {
            var time = System.currentTimeMillis()
            var first = true
            adInteractor.observeNativeAds(adView.activity)
                    .onEach { ads ->
                        // The first batch goes out at once, later ones only after the refresh interval
                        if (first) {
                            first = false
                            adsFlow.tryEmit(ads)
                            time = System.currentTimeMillis()
                        } else {
                            // Example: refreshInterval 30000, last emit at 1000; a batch at 20000
                            // is dropped, one at 31001 is emitted and resets time. Skipped batches
                            // are discarded, not queued.
                            if (time + adInteractor.refreshInterval < System.currentTimeMillis()) {
                                adsFlow.tryEmit(ads)
                                time = System.currentTimeMillis()
                            }
                        }
                    }.collect()
        }
    }

    private fun showInterstitial() {
        view?.activity?.let {
            if (!stopped.get()) {
                interstitialInteractor.load(it)
            }
        }
    }

    private fun cancelNativeLoad() {
        nativeJob?.cancel()
        nativeJob = null
    }

    private fun stop() {
        // The flag is set before teardown, so showInterstitial, onSettingsLoaded and
        // showInterstitialAd do nothing afterwards.
        stopped.set(true)
        cancelNativeLoad()
        hideBanners()
        adInteractor.clear()
        interstitialInteractor.destroy()
    }

    private fun observeBilling(): Flow<ProductSpecifications> = billingRepository.observeSpecifications()

    private fun hideBanners() {
        view?.let {
            // Goes through onViewStopped, which also cancels resumeJob, pauses the interactor and
            // clears banner subscriptions.
            onViewStopped(it)
        }
        view?.hideBanner()
    }

    private fun start() {
        stopped.set(false)
        loadBanner()
        loadNative()
        showInterstitial()
    }

    private fun loadBanner() {
        val adView = view ?: return
        val activity = adView.activity

        // A disposed CompositeDisposable disposes anything added to it, so a new one is made;
        // otherwise clear drops any pending banner load.
        if (disposables.isDisposed)
            disposables = DisposableBag()
        else
            disposables.clear()

        // Subscribed on the RxJava IO scheduler; the result goes to handleBannerLoaded.
        val disposable = adInteractor.loadBannerAd(activity)
                .subscribeOn(SchedulerProvider.io())
                .subscribe { zBanner -> handleBannerLoaded(zBanner) }

        disposables.add(disposable)
    }

    override fun observeAds(): Flow<List<AdItem>> = adsFlow.asSharedFlow()

    override fun onSettingsLoaded(view: AdView) {
        logger.debug(TAG, "onRemoteSettingLoaded")
        if (!stopped.get()) {
            interstitialInteractor.load(view.activity)
        }
    }

    override fun showInterstitialAd(listener: Interstitial.CompletionListener?) {
        view?.activity?.let { activity ->
            if (!stopped.get()) {
                // The cast allows null when the connection has no playback state yet.
                val state = musicServiceConnection.playbackState.value as PlaybackStateCompat?
                // Playback is paused for the ad and resumed afterwards only if it was running
                val wasPlaying = state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING)
                interstitialInteractor.show(activity, object : InterstitialController.ShowCallback() {
                    override fun onStarted() {
                        musicServiceConnection.transportControls?.pause()
                    }

                    override fun onFinished() {
                        logger.info(TAG, "onInterstitialShowed")
                        if (wasPlaying) {
                            musicServiceConnection.transportControls?.play()
                        }
                        // Loads the next interstitial after one finishes, unless stop has run
                        // meanwhile.
                        showInterstitial()
                    }
                })
            }
        }
    }

    override fun showBanner(view: AdView) {
        // Uses the currently attached view, not the argument
        this.view?.activity?.let { activity ->
            adInteractor.showBanner(activity)
        }
    }

    override fun release() {
        // Cancels only the presenter scope, ending the native collector; the billing collector and
        // resumeJob live in other scopes.
        cancel()
    }

    override fun onViewPaused(view: AdView) {
        logger.debug(TAG, "viewPaused in adPresenter")
        // Pausing also ends the native stream, which onViewStopped alone leaves running.
        cancelNativeLoad()
        onViewStopped(view)
    }

    override fun onViewStopped(view: AdView) {
        // Ends the state collector, so start and stop are not called again until the next resume.
        resumeJob?.cancel()
        resumeJob = null
        adInteractor.pause(view.activity)
        disposables.clear()
    }

    override fun onViewResumed(view: AdView) {
        logger.debug(TAG, "viewResumed in adPresenter")
        this.view = view
        // Keeps the previous job so the new collector waits for it to finish cancelling, keeping
        // two collectors from calling start and stop at once.
        val resumeJob = resumeJob
        this.resumeJob = view.lifecycleScope.launch {
            resumeJob?.cancelAndJoin()

            stateFlow.onEach {
                when (it) {
                    ProductState.STATE_PURCHASED,
                    ProductState.STATE_CANCELED -> {
                        stop()
                    }
                    ProductState.STATE_MARKET_CONNECTION_ERROR -> {
                        // Billing is unreachable, so fall back to the state stored in preferences
                        val purchaseState = subscriptionStateInPreferencesUseCase()
                        // Compares the stored value with enum ordinals; any other value, including
                        // an unknown one, starts ads.
                        if (purchaseState == ProductState.STATE_PURCHASED.ordinal ||
                                purchaseState == ProductState.STATE_CANCELED.ordinal) {
                            stop()
                        } else {
                            start()
                        }
                    }
                    else -> {
                        // Every remaining state starts ads.
                        start()
                    }
                }
            }.collect()
        }
    }

    override fun onViewDetached(view: AdView) {
        // Only the current instance is cleared, so detaching an older view after a newer one
        // resumed keeps the newer one.
        if (this.view === view) {
            this.view = null
        }
    }

    companion object {
        private const val TAG = "AdPresenter"
    }
}
