/*
 * Interleaves native ad slots with a subclass's content items in one RecyclerView list. Ad slots
 * sit at firstAdPosition and then every adInterval + 1 positions, and ads repeat in a cycle when
 * slots outnumber them. onResume reads both layout values from RetryPolicy and collects ad lists
 * from AdPresenter. Each list replaces the current one and prompts a refresh, while clearAds or
 * the end of the flow empties it. Subclasses supply the count, view types, holders and binding,
 * all in content indexes.
 */
package app.tracks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.AdPresenter
import app.adview.AdViewProvider
import app.extensions.notifyAdItemChanged
import free.solnoto.net.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import settings.RetryPolicy

abstract class AbstractAdvertisementAdapter<T : RecyclerView.ViewHolder> protected constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var adInterval: Int = 20
    private var contentAdsList: List<AdViewProvider> = emptyList()
    /**
     * Adapter position of the first ad slot; every position below it is content.
     */
    private var firstAdPosition: Int = 10
    private var loadJob: Job? = null
    /**
     * Held only while attached, so a non-empty ad update that arrives after detach skips its
     * refresh.
     */
    private var recyclerView: RecyclerView? = null

    private fun getAdapterPreferences(): RetryPolicy = getDependencies().adAdapterPreferences
    private fun getAdPresenter(): AdPresenter = getDependencies().adPresenter

    private fun getAdAt(position: Int): AdViewProvider? {
        if (hasNoAds()) {
            return null
        }

        val adIndex = getAdIndex(position)
        return contentAdsList.getOrNull(adIndex)
    }

    /**
     * Turns the 1-based slot number into a list index, wrapping when slots outnumber ads: with 3
     * ads, the fifth slot gives 4 % 3 = 1. The only caller checks hasNoAds first, so the modulo
     * never divides by zero.
     */
    private fun getAdIndex(position: Int): Int {
        val adPosition = getAdCountBefore(position)
        val adsCount = contentAdsList.size
        var accumulator = adPosition - 1
        if (adPosition > adsCount) {
            accumulator %= adsCount
        }
        return accumulator
    }

    private fun hideAdHolder(adHolder: AdHolder) {
        adHolder.hideAd()
    }

    private fun hasNoAds(): Boolean {
        return contentAdsList.isEmpty()
    }

    private fun bindAdHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adHolder = holder as AdHolder
        val ad = getAdAt(position)
        if (ad != null) {
            adHolder.bindAd(ad)
        } else {
            hideAdHolder(adHolder)
        }
    }

    private fun bindContentHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentPosition = getContentPosition(position)
        bindContent(holder as T, contentPosition)
    }

    /**
     * An empty list goes through notifyDataSetChanged so that visible ad holders rebind and hide.
     */
    private fun updateAds(nativeList: List<AdViewProvider>) {
        contentAdsList = nativeList
        if (nativeList.isNotEmpty()) {
            recyclerView?.let { it.notifyAdItemChanged(-1) }
        } else {
            notifyDataSetChanged()
        }
    }

    abstract fun getDependencies(): AdvertisingAdapterDependencies

    /**
     * Subtracts the ad slots at or before the position, so the result is only meaningful for
     * non-ad positions.
     */
    fun getContentPosition(position: Int): Int {
        return position - getAdCountBefore(position)
    }

    private fun setFirstAdPosition(initialPosition: Int) {
        firstAdPosition = initialPosition
    }

    abstract fun getContentCount(): Int
    protected abstract fun getContentViewType(position: Int): Int
    protected abstract fun createContentHolder(parent: ViewGroup, viewType: Int): T
    protected abstract fun bindContent(holder: T, position: Int)

    fun clearAds() {
        loadJob?.cancel()
        loadJob = null
        contentAdsList = emptyList()
    }

    /**
     * Counts ad slots up to and including the position, since each step spans adInterval content
     * items plus one ad. With the defaults 10 and 20, position 10 gives 1, position 30 gives 1 and
     * position 31 gives 2.
     */
    fun getAdCountBefore(position: Int): Int {
        var count = 0
        if (position >= firstAdPosition) {
            val totalPositions = position - firstAdPosition
            val denominator = adInterval + 1
            count = totalPositions / denominator + 1
        }
        return count
    }

    override fun getItemCount(): Int {
        var count = getContentCount()
        if (count >= firstAdPosition) {
            // One ad follows the first firstAdPosition items, then one more follows each further
            // adInterval items, so a trailing slot can end the list: 30 content items with the
            // defaults give 2 ads and 32 rows.
            val adCount = (count - firstAdPosition) / adInterval + 1
            count += adCount
        }
        return count
    }

    fun isAdPosition(position: Int): Boolean {
        return position >= firstAdPosition && (position - firstAdPosition) % (adInterval + 1) == 0
    }

    override fun getItemViewType(position: Int): Int {
        // -1 is reserved for ad rows, so getContentViewType must never return it.
        return if (isAdPosition(position)) {
            -1
        } else {
            getContentViewType(getContentPosition(position))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isAdPosition(position)) bindAdHolder(holder, position) else bindContentHolder(
            holder,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == -1) {
            AdHolder(AdViewInflater.inflateAdView(parent, R.layout.native_container))
        } else {
            createContentHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdHolder) {
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition can be -1 here. That yields a negative index, getOrNull
            // returns null and the holder is hidden.
            if (getAdAt(position) == null) {
                hideAdHolder(holder)
            }
        }
    }

    fun onResume() {
        loadJob = MainScope().launch {
            var flow = getAdPresenter().getNativeAdsFlow()
            // onCompletion also runs on cancellation, so both clearAds and the end of the flow
            // finish with an empty ad list and a full refresh.
            flow = flow.onCompletion { updateAds(emptyList()) }
            flow = flow.onEach { updateAds(it) }
            flow.collect()
        }
        setFirstAdPosition(getAdapterPreferences().retryCount)
        adInterval = getAdapterPreferences().maxRetries
    }
    /**
     * Wraps the native_container view, which must be a ViewGroup, and shows at most one ad view in
     * it at a time.
     */
    private class AdHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ViewGroup = (itemView as ViewGroup)
        private var currentAd: AdViewProvider? = null
        private var adView: View? = null

        private fun addAdView(adView: View) {
            this.adView = adView
            if (container.childCount > 0) {
                clearViews()
            }
            container.addView(adView)
        }

        /**
         * Creates a fresh ad view on every bind, replaces the container's children with it, then
         * renders it and makes it visible.
         */
        fun bindAd(nativeAd: AdViewProvider) {
            val adView: View = nativeAd.createAdView(container.context)
            addAdView(adView)
            nativeAd.renderAdView(adView)

            currentAd = nativeAd
            container.visibility = View.VISIBLE
        }

        fun clearViews() {
            container.removeAllViews()
        }

        fun hideAd() {
            container.visibility = View.GONE
            releaseAd()
            clearViews()
        }

        fun releaseAd() {
            val adView = this.adView
            if (adView != null) {
                currentAd?.recycleAdView(adView)
            }
            currentAd = null
        }
    }

    companion object
}
