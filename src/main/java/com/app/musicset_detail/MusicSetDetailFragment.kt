package com.app.musicset_detail

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ListDependencies
import app.di2.AppComponentProvider
import app.dravator.MusicSetDetailPickListener
import app.dravator.MusicSetDetailResultListener
import app.dravator.MusicSetPresenter
import app.dravator.MusicSetView
import app.tracks.TrackArrayAdapterDependencies
import app.tracks.TrackSectionAdapter
import app.ui.TrackCombinedListener
import dialog.CancelMusicSetDialog
import dialog.MusicSetDialog
import free.solnoto.net.R
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet

/**
 * A music set with its tracks: a tapped track plays the set from there; the menu downloads the
 * whole set (after the download dialog), shares it, or cancels its downloads (after the cancel
 * dialog, which may also delete the set's playlist).
 */
class MusicSetDetailFragment : Fragment(R.layout.fragment_musicset_detail), MusicSetView {

    lateinit var musicSetPresenter: MusicSetPresenter

    lateinit var trackAdapterDependencies: TrackArrayAdapterDependencies

    lateinit var listDependencies: ListDependencies

    private var adapter: TrackSectionAdapter? = null
    private var list: RecyclerView? = null
    private var progress: View? = null
    private var message: TextView? = null
    private var menu: Menu? = null

    private val trackListener = object : TrackCombinedListener {
        override fun onTrack(track: Track, withCounter: Boolean) {
            musicSetPresenter.playTrack(track, withCounter)
        }

        override fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean) {
            musicSetPresenter.onTrackItemClick(track, position)
        }
    }

    override val tracks: List<Track>
        get() = adapter?.getItems().orEmpty()

    /** The loaded set's id, as the download receiver and the set's playlist name it. */
    fun getMusicSetIdString(): String = musicSetPresenter.getMusicSet()?.id.toString()

    /** The download dialog's answer: true downloads the set's tracks that are not loaded yet. */
    fun onDownloadChoiceResult(@Suppress("UNUSED_PARAMETER") requestKey: String, result: Bundle) {
        if (result.getBoolean(DOWNLOAD_CHOICE_KEY)) {
            musicSetPresenter.download()
        }
    }

    /** The cancel dialog's answer: cancels the set's queued downloads, and deletes its playlist if ticked. */
    fun onCancelResult(@Suppress("UNUSED_PARAMETER") requestKey: String, result: Bundle) {
        musicSetPresenter.onDeleteClicked(result.getBoolean(DELETE_PLAYLIST_KEY))
    }

    /** Download shows while a track of [tracks] is not loaded; cancel while one is queued. */
    fun updateMenuVisibility(tracks: List<Track>, status: Track.DownloadStatus) {
        val queued = status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD ||
            tracks.any { it.status == Track.DownloadStatus.QUEUED_FOR_DOWNLOAD }
        menu?.findItem(R.id.action_download_musicset)?.isVisible =
            tracks.any { it.status != Track.DownloadStatus.READY }
        menu?.findItem(R.id.action_cancel_musicset)?.isVisible = queued
    }

    /** Asks in the cancel dialog whether to cancel the set's downloads. */
    fun cancelAllDownloads() {
        CancelMusicSetDialog().show(childFragmentManager, CANCEL_DIALOG_TAG)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent.musicSetDetailFactory.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val arguments = requireArguments()
        arguments.getParcelable<MusicSet>(EXTRA_MUSIC_SET)?.let { musicSetPresenter.loadMusicSet(it.id) }
        musicSetPresenter.openDeepLink(arguments.getString(EXTRA_MUSIC_SET_URL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.musicset_progress)
        message = view.findViewById(R.id.musicset_message)
        adapter = TrackSectionAdapter(trackListener, trackAdapterDependencies)
        list = view.findViewById<RecyclerView>(R.id.musicset_tracks).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MusicSetDetailFragment.adapter
        }
        childFragmentManager.setFragmentResultListener(DOWNLOAD_CHOICE_REQUEST, viewLifecycleOwner, MusicSetDetailPickListener(this))
        childFragmentManager.setFragmentResultListener(CANCEL_REQUEST, viewLifecycleOwner, MusicSetDetailResultListener(this))
        musicSetPresenter.attachView(this, requireContext())
        musicSetPresenter.startLoadData()
    }

    override fun onDestroyView() {
        musicSetPresenter.detach()
        list = null
        adapter = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_musicset_detail, menu)
        this.menu = menu
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_download_musicset -> musicSetPresenter.getMusicSet()?.let {
                MusicSetDialog.newInstance(it.name, it.tracksCount, it.size).show(childFragmentManager, DOWNLOAD_DIALOG_TAG)
            }
            R.id.action_share_musicset -> musicSetPresenter.shareMusicSet(requireContext())
            R.id.action_cancel_musicset -> cancelAllDownloads()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showLoading() {
        progress?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress?.visibility = View.GONE
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showTracks(tracks: List<Track>) {
        adapter?.replaceItems(tracks)
        list?.visibility = View.VISIBLE
    }

    override fun hideContent() {
        list?.visibility = View.GONE
    }

    override fun showEmptyState() = showMessage(R.string.tracks_gone_error)

    override fun showError() = showMessage(R.string.error)

    override fun showNoAvailableTracks() = showMessage(R.string.musicset_no_available_tracks)

    override fun hideError() {
        message?.visibility = View.GONE
    }

    override fun showMusicSet(musicSet: MusicSet) {
        activity?.title = musicSet.name
    }

    private fun showMessage(text: Int) {
        message?.apply {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val EXTRA_MUSIC_SET = "extra_music_set"
        private const val EXTRA_MUSIC_SET_URL = "extra_music_set_url"
        private const val DOWNLOAD_CHOICE_REQUEST = "dialog_download_musicset_fragment_result_key"
        private const val DOWNLOAD_CHOICE_KEY = "dialog_download_musicset_choice_result_bundle_key"
        private const val CANCEL_REQUEST = "dialog_cancel_musicset_fragment_result_key"
        private const val DELETE_PLAYLIST_KEY = "dialog_cancel_musicset_delete_playlist_result_bundle_key"
        private const val DOWNLOAD_DIALOG_TAG = "MusicSetDialog"
        private const val CANCEL_DIALOG_TAG = "CancelMusicSetDialog"

        fun newInstance(musicSet: MusicSet): MusicSetDetailFragment = MusicSetDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_MUSIC_SET, musicSet) }
        }

        fun newInstanceByUrl(musicSetUrl: String): MusicSetDetailFragment = MusicSetDetailFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_MUSIC_SET_URL, musicSetUrl) }
        }
    }
}
