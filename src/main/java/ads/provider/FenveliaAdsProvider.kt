/*
 * Adapts the Fenvelia audio-ad SDK to AdsProvider by listening to its ad and request events and
 * mapping them onto a local state machine. Callers preload, optionally load a view, then play. SDK
 * events move the state to READY, PLAYING_AD or NOT_LOADED and fan out to the registered
 * listeners. Completed, skipped and failed events clear the view and every listener, so each
 * listener serves one playback.
 */
package ads.provider

import ads.FenveliaView
import android.app.Activity
import android.content.Context
import com.pelrorio.fenvelia.FenveliaRequest
import com.pelrorio.fenvelia.a_2
import com.pelrorio.fenvelia.d_2
import audioads.AdsProvider
import java.util.concurrent.CopyOnWriteArrayList
import events.FenveliaEvent
import events.RequestEvent as FenveliaRequestEvent

/**
 * Wraps the Fenvelia SDK behind AdsProvider; state is tracked locally from SDK events rather than
 * queried from the SDK.
 */
class FenveliaAdsProvider(
    context: Context,
    private val requestBuilder: FenveliaRequest.b_2
) : AdsProvider, FenveliaEvent.FenveliaListener, FenveliaRequestEvent.RequestListener {
    private val fenvelia: d_2
    /**
     * Starts at NOT_LOADED, and stopAd and the completed, skipped and failed events return it
     * there.
     */
    private var state: AdsProvider.AdsState = AdsProvider.AdsState.NOT_LOADED
    /**
     * Copy-on-write, so a notifying loop tolerates listeners being added or the list being cleared
     * meanwhile.
     */
    private val listeners: CopyOnWriteArrayList<AdsProvider.AdsProviderListener> = CopyOnWriteArrayList()
    private var fenveliaView: FenveliaView? = null

    /**
     * True only in NOT_LOADED or PLAYING_AD; LOADING_AD or READY gives false.
     */
    override val isUnavailable: Boolean
        get() {
            return !isLoadingAd() && !canPlayAd()
        }

    /**
     * Registers this object for both ad and request events on the new SDK instance.
     */
    init {
        val instance = a_2(context, requestBuilder.q())
        instance.F().a(FenveliaEvent.FENVELIA, this)
        instance.F().a(FenveliaRequestEvent.REQUEST, this)
        fenvelia = instance
    }

    private fun attachView(fenveliaView: FenveliaView) {
        this.fenveliaView = fenveliaView
        fenvelia.k(fenveliaView)
    }

    override fun preload() {
        // A repeated preload while loading is ignored. From any other state, READY and PLAYING_AD
        // included, it starts loading again.
        if (state == AdsProvider.AdsState.LOADING_AD) {
            return
        }
        state = AdsProvider.AdsState.LOADING_AD
        fenvelia.preload()
    }

    override fun playAd(onCompleteListener: AdsProvider.AudioAdListener) {
        // The listener is added before play so that the immediate failure path in play also
        // reaches it.
        addOnCompleteListener(onCompleteListener)
        play()
    }

    override fun addOnCompleteListener(onCompleteListener: AdsProvider.AudioAdListener) {
        listeners.add(CompleteListenerAdapter(onCompleteListener))
    }

    /**
     * When the state is not READY, no playback starts. A synthetic FAILED event sets NOT_LOADED,
     * calls onError on every listener (so the playAd caller gets onAdError) and then clears them.
     */
    fun play() {
        if (canPlayAd()) {
            state = AdsProvider.AdsState.PLAYING_AD
            startPlayback()
        } else {
            onFenveliaEvent(FenveliaEvent(FenveliaEvent.FenveliaEventType.FAILED))
        }
    }

    /**
     * Builds a view for the given activity and hands it to the SDK before calling S on it.
     */
    override fun loadView(currentActivity: Activity) {
        val fenveliaView = FenveliaView(currentActivity)
        attachView(fenveliaView)
        fenveliaView.S()
    }

    override fun isPlaying(): Boolean {
        return state === AdsProvider.AdsState.PLAYING_AD
    }

    /** Ends the playing ad: the provider forgets it, its view and its listeners. */
    override fun stopAd() {
        state = AdsProvider.AdsState.NOT_LOADED
        resetState()
    }

    override fun canPlayAd(): Boolean {
        return state === AdsProvider.AdsState.READY
    }

    /**
     * Listeners are notified before resetState clears them; reversing that order would drop the
     * notification. Example: SKIPPED with three listeners registered gives three onComplete calls,
     * then an empty list.
     */
    override fun onFenveliaEvent(fenveliaEvent: FenveliaEvent) {
        when (fenveliaEvent.type) {
            FenveliaEvent.FenveliaEventType.NONE, FenveliaEvent.FenveliaEventType.FAILED -> {
                state = AdsProvider.AdsState.NOT_LOADED
                for (adsProviderListener in listeners) {
                    adsProviderListener.onError()
                }
                resetState()
            }
            FenveliaEvent.FenveliaEventType.READY -> {
                state = AdsProvider.AdsState.READY
            }
            FenveliaEvent.FenveliaEventType.COMPLETED -> {
                state = AdsProvider.AdsState.NOT_LOADED
                for (adsProviderListener in listeners) {
                    adsProviderListener.onComplete()
                }
                resetState()
            }
            FenveliaEvent.FenveliaEventType.ALMOST_COMPLETE -> state = AdsProvider.AdsState.PLAYING_AD
            FenveliaEvent.FenveliaEventType.STARTED -> {
                state = AdsProvider.AdsState.PLAYING_AD
                for (adsProviderListener in listeners) {
                    adsProviderListener.onStarted()
                }
            }
            FenveliaEvent.FenveliaEventType.SKIPPED -> {
                state = AdsProvider.AdsState.NOT_LOADED
                for (adsProviderListener in listeners) {
                    adsProviderListener.onComplete()
                }
                resetState()
            }
            // PREPARE puts the state back to LOADING_AD, which makes preload a no-op until READY
            // arrives.
            FenveliaEvent.FenveliaEventType.PREPARE -> state = AdsProvider.AdsState.LOADING_AD
        }
    }

    /**
     * Only a verification failure acts here; every other outcome, null included, changes nothing.
     */
    override fun onRequestEvent(requestEvent: FenveliaRequestEvent?) {
        when (requestEvent?.type) {
            FenveliaRequestEvent.RequestState.NONE, FenveliaRequestEvent.RequestState.FAILED -> {
            }
            FenveliaRequestEvent.RequestState.LOAD -> {
            }
            FenveliaRequestEvent.RequestState.REQUEST_VERIFICATION_FAILED -> {
                // re-apply the request parameters and start over
                requestLoad()
                state = AdsProvider.AdsState.NOT_LOADED
            }
            FenveliaRequestEvent.RequestState.SUCCESS -> {
            }
            null -> {
            }
        }
    }

    /**
     * Shared cleanup for stopAd and the terminal events. It leaves state untouched, so callers set
     * the state themselves.
     */
    private fun resetState() {
        detachView()
        listeners.clear()
    }

    private fun startPlayback() {
        fenvelia.g()
        fenvelia.play()
    }

    /**
     * Passes the attached view, if any, to fenvelia.m and drops the reference. With no view
     * attached, it only sets the field to null.
     */
    private fun detachView() {
        val view = fenveliaView
        if (view != null) {
            fenvelia.m(view)
        }
        fenveliaView = null
    }

    private fun requestLoad() {
        fenvelia.e(requestBuilder, true)
    }

    private fun isLoadingAd(): Boolean {
        return state === AdsProvider.AdsState.LOADING_AD
    }

    /**
     * Lets playAd's AudioAdListener sit in the AdsProviderListener list, so both completion and
     * skip arrive as onFinished.
     */
    private class CompleteListenerAdapter(private val audioAdListener: AdsProvider.AudioAdListener) :
        AdsProvider.AdsProviderListener {
        override fun onComplete() {
            audioAdListener.onFinished()
        }

        override fun onError() {
            audioAdListener.onAdError()
        }
    }
}
