/*
 * Wraps the Appodeal rewarded-video SDK behind RewardedVideoAd in two steps. showVideo stores a
 * load listener, initializes the SDK when needed, and then either reports a video that is already
 * loaded or starts caching one. showVideoWithCallback stores a show listener and asks the SDK to
 * display the video. One callbacks object, registered at construction, forwards SDK load events to
 * the load listener and close, finish and failure events to the show listener, and clears that
 * listener once it has been called.
 */
package ads4

import androidx.appcompat.app.AppCompatActivity
import app.rewarded.RewardedVideoAd
import ads.appodeal.AppodealConfig
import ads.appodeal.AppodealInitializer
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks

@Suppress("DEPRECATION")
class AppodealRewardedAd(private val appodealConfig: AppodealConfig) : RewardedVideoAd {

    private var loadListener: RewardedVideoAd.VideoRewardCallbacks? = null
    private var showListener: RewardedVideoAd.VideoFinishCallback? = null

    init {
        Appodeal.setRewardedVideoCallbacks(AppodealCallbacks())
    }

    /**
     * Reports success at once when a rewarded video is already loaded. Otherwise it requests
     * caching, and the result arrives later through onRewardedVideoLoaded or
     * onRewardedVideoFailedToLoad.
     */
    private fun showOrCache(activity: AppCompatActivity) {
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.cache(activity, Appodeal.REWARDED_VIDEO, 1)
        } else {
            loadListener?.onRewarded()
        }
    }

    override fun showVideo(activity: AppCompatActivity, listener: RewardedVideoAd.VideoRewardCallbacks) {
        loadListener = listener

        if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) {
            AppodealInitializer.initialize(activity, appodealConfig, object : AppodealInitializer.InitCallback {
                override fun onSuccess() {
                    showOrCache(activity)
                }

                override fun onFail() {
                 // An initialization failure reaches the caller as not rewarded, and the listener
                 // is not cleared.
                 loadListener?.onNotRewarded()
                }
            })
        } else {
            showOrCache(activity)
        }
    }

    override fun showVideoWithCallback(activity: AppCompatActivity, listener: RewardedVideoAd.VideoFinishCallback) {
        showListener = listener

        // When show returns false, the caller is told at once that the video did not finish.
        if (!Appodeal.show(activity, Appodeal.REWARDED_VIDEO))
            showListener?.onFinished(false)
    }

    private inner class AppodealCallbacks : RewardedVideoCallbacks {
        override fun onRewardedVideoClosed(finished: Boolean) {
            showListener?.onFinished(finished)
            showListener = null
        }

        override fun onRewardedVideoLoaded(isPrecache: Boolean) {
            loadListener?.onRewarded()
            loadListener = null
        }

        override fun onRewardedVideoShown() {
        }

        override fun onRewardedVideoFinished(amount: Double, currency: String) {
            showListener?.onFinished(true)
            showListener = null
        }

        override fun onRewardedVideoExpired() {
        }

        override fun onRewardedVideoClicked() {
        }

        override fun onRewardedVideoFailedToLoad() {
            loadListener?.onNotRewarded()
            loadListener = null
        }

        override fun onRewardedVideoShowFailed() {
            showListener?.onFinished(false)
            showListener = null
        }
    }
}
