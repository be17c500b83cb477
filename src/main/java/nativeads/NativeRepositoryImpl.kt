/*
 * Streams native ads from an AdLifecycle source as a flow of the cached list, asking for more each
 * interval while the shared NativeShowCounter has quota left. Delivered ads spend quota and show
 * callbacks return it. A load failure closes the flow with AdException, which loadNative turns
 * into a delayed retry with a fresh flow and listener. Until setLimit runs, the cap and quota are
 * zero, so no request is made.
 */
package nativeads

import android.app.Activity
import ads2.AdCallbacks
import ads2.AdException
import ads2.AdLifecycle
import app.logging3.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.adview.AdViewProvider as NativeAd
import java.util.LinkedList

internal class NativeRepositoryImpl constructor(
    private val nativeAdSource: AdLifecycle,
    private val showCounter: NativeShowCounter,
    private val logger: AppLogger,
) : NativeRepository.LimitedNativeRepository {

    private var adLimit: Int = 0
    private var cachedAds: LinkedList<NativeAd> = LinkedList()

    override fun setLimit(limit: Int) {
        adLimit = limit

        // Resetting first clears limitSet, so initLimit always applies the new limit instead of
        // keeping the old count.
        showCounter.reset()
        showCounter.initLimit(limit)
    }

    override fun loadNative(activity: Activity, timeInterval: Long): Flow<List<NativeAd>> {
        return loadFromRepository(activity, timeInterval)
            .retryWhen { cause: Throwable, _: Long ->
                logger.i(TAG, "retry load native")
                // Only AdException, which onNativeFailedToLoad raises, retries after waiting
                // timeInterval; any other error ends the flow.
                if (cause is AdException) {
                    delay(timeInterval)
                    true
                } else {
                    false
                }
            }
    }

    override fun destroy() {
        releaseAll()
        nativeAdSource.destroy()
        showCounter.reset()
    }

    private fun storeAd(zNative: NativeAd) {
        cachedAds.addLast(zNative)
        // At most the oldest ad is evicted per add, e.g. limit 2 with [A,B] plus C releases A,
        // leaving [B,C].
        if (cachedAds.size > adLimit) {
            val toRemove: NativeAd = cachedAds.removeFirst()
            toRemove.release()
        }
    }

    private fun canLoadMore(): Boolean {
        return showCounter.isShowing()
    }

    private fun releaseAll() {
        for (zNative in cachedAds) {
            zNative.release()
        }
        cachedAds.clear()
    }

    private fun loadFromRepository(activity: Activity, timeInterval: Long): Flow<List<NativeAd>> {
        return channelFlow {
            // True while a showIfNeeded request awaits its load or failure callback, so the loop
            // never issues overlapping requests.
            var couldLoadMore = false

            val listener: AdCallbacks = object : AdCallbacks {
                override fun onNativeFailedToLoad() {
                    couldLoadMore = false
                    close(AdException("Native load failed"))
                }

                override fun onAdsShown() {
                    logger.i(TAG, "native shown")
                    showCounter.incrementCount()
                }

                override fun onAdsLoaded(adList: List<NativeAd>) {
                    couldLoadMore = false

                    for (zNative in adList) {
                        storeAd(zNative)
                    }

                    // trySend fails once the channel is closed, and then no quota is spent.
                    val result = trySend(cachedAds)

                    if (!result.isFailure) {
                        // Each delivered ad uses one unit: with limit 2, two loaded ads drop the
                        // count to 0 and requests stop until onAdsShown raises it.
                        repeat(adList.size) {
                            showCounter.decrementCount()
                        }
                    }

                }
            }

            nativeAdSource.load(listener)

            // Request a new ad when none is pending and shows remain, then wait before checking again.
            do {
                logger.i(TAG, "native cycle")
                if (!couldLoadMore && canLoadMore()) {
                    couldLoadMore = true
                    withContext(Dispatchers.Main) {
                        nativeAdSource.showIfNeeded(activity)
                    }
                }
                delay(timeInterval)
            } while (!isClosedForSend && isActive && nativeAdSource.canLoad())

            // Keeps the flow open after the loop so callbacks can still send or close; returns
            // once the channel closes or collection is cancelled.
            awaitClose()
        }.onCompletion {
            // Runs on completion, failure or cancellation, including before each retry, passing
            // null to load instead of the listener.
            nativeAdSource.load(null)
        }
    }

    private companion object {
        private const val TAG = "NativeRepository"
    }

}
