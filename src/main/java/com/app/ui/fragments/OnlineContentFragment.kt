package com.app.ui.fragments

import android.os.Bundle
import android.view.View
import app.network.AdvertisingProvider
import app.playback.Analytics
import playback.AnalyticsEvent
import androidx.recyclerview.widget.RecyclerView
import app.tracks.TrackSectionAdapter as TrackArrayAdapter
import app.coroutines.PresenterCoroutineScope as ContextScope
import paging.PageHelper
import paging.Paginator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Adapter-backed fragment for paged online content; coroutines launched here are cancelled when
 * the view is destroyed.
 */
abstract class OnlineContentFragment : SolnotoListFragment(), CoroutineScope by ContextScope() {

    override fun getDataSource(): AdvertisingProvider? = listAdapter

    override fun getAdapter(): RecyclerView.Adapter<*>? = listAdapter

    protected val paginator = Paginator()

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
    override fun loadInitialFolder() {
        val adapter = listAdapter
        if (adapter != null && adapter.getDataCount() != 0) {
            logOnlineContentType()
        } else if (isResumed) { // load content only for active fragment
            // A fragment that is not resumed loads nothing here.
            loadPage(paginator.currentPage)
        }
    }

    override fun onAttachPresenter() {
        // Once the paginator is finished, further scroll requests do nothing.
        if (!paginator.isFinished) {
            loadPage(paginator.next)
        }
    }

    override fun notifyDataChanged() {
        super.notifyDataChanged()
        listAdapter?.notifyDataSetChanged()
    }

    override fun notifyAdapterChanged() {
        listAdapter?.notifyDataSetChanged()
    }

    override fun resetList() {
        // Pending requests are cancelled first so a late response cannot fill the cleared adapter.
        cancelLoading() // cancel all loading content requests
        listAdapter?.clear() // clear the adapter
        // The paginator is reset before loading, so the reload starts from its first page.
        PageHelper.reset(paginator)
        loadPage(paginator.currentPage)
    }

    override fun releaseAdapter() {
        cancelLoading() // отмечаем все незавершенные запросы загрузки контента как отменение
        // Unlike resetList, no new page is requested; content stays empty until loaded again.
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
        // The retry on the connection problem reloads all content from the start.
        setDialogClickListener { resetList() }
    }

    private fun restoreMediaRootId() {
        // Subscribed on resume and unsubscribed on pause under the same id, pairing with saveMediaRootId.
        mediaBrowser.subscribe("media_root_id", mediaRootId)
    }

    private fun saveMediaRootId() {
        mediaBrowser.unsubscribe("media_root_id", mediaRootId)
    }

    companion object
}
