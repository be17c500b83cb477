package com.app.ui.fragments

import android.os.Bundle
import android.view.View
import app.network.AdvertisingProvider
import app.playback.Analytics
import playback.AnalyticsEvent
import tracks.TrackArrayAdapter
import scope.ContextScope
import paging.PageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Adapter-backed fragment for paged online content; coroutines launched here are cancelled when
 * the view is destroyed.
 */
abstract class OnlineContentFragment : SolnotoListFragment(), CoroutineScope by ContextScope() {

    override val dataSource: AdvertisingProvider?
        get() = listAdapter

    override val contentAdapter: TrackArrayAdapter?
        get() = listAdapter

    var listAdapter: TrackArrayAdapter? = null
        set(value) {
            field = value
        }

    protected open fun logOnlineContentType() {
        Analytics.tracker.track(AnalyticsEvent("online content typeId ${arguments?.getString("content_type")}"))
    }

    /**
     * If the adapter already holds data, only the content type is logged and nothing is reloaded.
     */
    override fun loadInitialContent() {
        val adapter = listAdapter
        if (adapter != null && adapter.dataCount != 0) {
            logOnlineContentType()
        } else if (isResumed) { // load content only for active fragment
            // A fragment that is not resumed loads nothing here.
            loadPage(paginator.currentPage)
        }
    }

    protected override fun loadNextPage() {
        // Once the paginator is finished, further scroll requests do nothing.
        if (!paginator.isFinished) {
            loadPage(paginator.next)
        }
    }

    override fun onContentUpdated() {
        super.onContentUpdated()
        listAdapter?.notifyDataSetChanged()
    }

    override fun notifyAdapterChanged() {
        listAdapter?.notifyDataSetChanged()
    }

    protected override fun reloadContent() {
        // Pending requests are cancelled first so a late response cannot fill the cleared adapter.
        cancelLoading() // cancel all loading content requests
        listAdapter?.clear() // clear the adapter
        // The paginator is reset before loading, so the reload starts from its first page.
        PageHelper.reset(paginator)
        loadPage(paginator.currentPage)
    }

    protected override fun releaseContent() {
        cancelLoading() // отмечаем все незавершенные запросы загрузки контента как отменение
        // Unlike reloadContent, no new page is requested; content stays empty until loaded again.
        listAdapter = null
        PageHelper.reset(paginator)
    }

    override fun onDestroyView() {
        // The adapter is dropped before jobs are cancelled, so any finishing job finds no adapter
        // to update.
        listAdapter = null
        // cancel all running jobs
        coroutineContext.job.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        saveMediaRootId()
    }

    override fun onResume() {
        super.onResume()
        restoreMediaRootId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any page change reloads all content from the start.
        pageListener = { reloadContent() }
    }

    private fun restoreMediaRootId() {
        // Restored on resume and saved on pause under the same key, pairing with saveMediaRootId.
        storage().restore("media_root_id", mediaRootId())
    }

    private fun saveMediaRootId() {
        storage().save("media_root_id", mediaRootId())
    }

    companion object
}
