/*
 * Full-screen player screen that shows the current track, drives playback through PlayerPresenter
 * and shows lyrics through LyricsPresenter. It is also the PlayerView and LyricsView that both
 * presenters call back into. onCreate inflates the layout, wires every button, the seek bar and
 * the swipe gestures to presenter calls, and starts with the controls disabled behind a loader. On
 * resume it attaches to the player presenter and observes playback state, the current-track flow
 * and position; the first non-null track enables the controls and fills in the track info, seek
 * range and lyrics, and a later null track closes the screen. Lyrics open and close by swapping
 * ConstraintSets with an animated transition, and the presenters are detached and released in
 * onPause and onStop.
 */
package com.app.ui.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.ViewSwitcher
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.app.App
import com.app.Track
import com.app.player.PlayerPresenter
import com.app.player.PlayerView
import com.app.player.RepeatMode
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.fragments.ZNPlayerFragmentActivity
import com.google.android.material.snackbar.Snackbar
import d1.l_2
import d1.n_2
import databinding.ActivityPlayerBinding
import databinding.LyricsPanelBinding
import extensions.appSettings
import extensions.getColorCompat
import formatting.timeFromMs
import free.solnoto.net.R
import gestures.SwipeTouchListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lyrics.LyricsPresenter
import lyrics.LyricsPresenterImpl
import lyrics.LyricsView
import net.solnoto.mobile.ui.player.MiniPlayerView
import permissions.PermissionChecker
import popup.TrackPopupMenu
import tracking.PlayerScreenState
import views.applyTint

/**
 * Open so that subclasses can override applyExitTransition; the companion launch always starts
 * this exact class.
 */
open class PlayerActivity : ZNPlayerFragmentActivity(), ViewSwitcher.ViewFactory, PlayerView, LyricsView {

    private lateinit var binding: ActivityPlayerBinding
    /**
     * Both presenters are lateinit and are assigned only through setPlayerPresenter and
     * setLyricsPresenter, so they must be set before any listener or lifecycle callback below
     * touches them.
     */
    private lateinit var playerPresenter: PlayerPresenter
    private lateinit var lyricsPresenter: LyricsPresenter

    /**
     * collapsedSet holds the constraints the layout had at creation; expandedSet is refilled from
     * a lyrics layout on each opening; currentSet is whichever of the two animateLyricsTransition
     * should apply next.
     */
    private val collapsedSet = ConstraintSet()
    private val expandedSet = ConstraintSet()
    private lateinit var currentSet: ConstraintSet

    /**
     * Mirrors the last toggleLyricsPanel call, so the swipe gestures pass a close only while
     * lyrics are open and an open only while they are closed.
     */
    private var isLyricsOpen = false
    /**
     * Cleared while the user drags the seek bar, so position updates from the presenter don't pull
     * the thumb away from the finger.
     */
    private var isProgressUpdateEnabled = true
    /**
     * Starts true so that null tracks emitted before any real track don't finish the activity; the
     * first non-null track clears it and it is never set back.
     */
    private var isPlaybackPending = true

    /**
     * Holds the single current-track collector; it is cancelled in onPause and before each
     * relaunch, so resuming never leaves two collectors running.
     */
    private var observeJob: Job? = null

    private lateinit var downloadTrackMenuItem: MenuItem

    /**
     * The colours are resolved once in onCreate, before any tinting reads them; until then they
     * are 0.
     */
    private var secondaryColor: Int = 0
    private var inactiveColor: Int = 0
    private var whiteColor: Int = 0

    protected var currentTrack: Track? = null
    private var miniPlayerView: MiniPlayerView? = null

    private lateinit var popupMenu: TrackPopupMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so the presenters are in place before any listener set up below
        // can fire.
        injectDependencies()

        secondaryColor = getColorCompat(R.color.secondary)
        inactiveColor = getColorCompat(R.color.inactive_player_button)
        whiteColor = getColorCompat(R.color.white_100)

        val playerBinding = DataBindingUtil.setContentView<ActivityPlayerBinding>(this, R.layout.player)
        setSupportActionBar(playerBinding.toolbar)
        val bottomPanel = playerBinding.bottomPanel
        attachBottomPanel(bottomPanel)
        setupBottomPanel(bottomPanel)
        playerBinding.trackInfo.apply {
            // Selected state lets the title and artist views scroll text that is too long, where
            // their layout allows it.
            trackTitle.isSelected = true
            trackArtist.isSelected = true
        }
        playerBinding.seekPanel.apply {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        // Only user drags update the elapsed label here; programmatic progress
                        // changes already update it in observePosition.
                        updateElapsedText(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isProgressUpdateEnabled = false
                }

                // Progress is in milliseconds, because the max is the duration in ms, so the value
                // goes to seekTo unchanged; position updates resume only once a non-null seek bar
                // is seen.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar != null) {
                        playerPresenter.seekTo(seekBar.progress)
                        isProgressUpdateEnabled = true
                    }
                }

            })
        }
        playerBinding.controls.apply {
            playPauseControlButton.setOnClickListener { playerPresenter.togglePlayPause() }
            replayButton.setOnClickListener { playerPresenter.replay() }
            shuffleButton.setOnClickListener { playerPresenter.toggleShuffle() }
            rewindBack.setOnClickListener { playerPresenter.rewindBack() }
            rewindForward.setOnClickListener { playerPresenter.rewindForward() }
        }

        playerBinding.actions.apply {
            setConfig(appSettings(this@PlayerActivity).actionsConfig())
            dontSuggest.setOnClickListener { playerPresenter.dontSuggest() }
            download.setOnClickListener {
                // While the track is downloading or queued, the button cancels; in every other
                // state, and when no track is bound yet, it asks for a download.
                if (playerBinding.track?.downloadState == Track.DownloadState.DOWNLOADING
                    || playerBinding.track?.downloadState == Track.DownloadState.QUEUED_FOR_DOWNLOAD) {
                    playerPresenter.cancelDownload()
                } else {
                    playerPresenter.download()
                }
            }
            favorite.setOnClickListener { playerPresenter.toggleFavorite() }
        }

        playerBinding.lyricsPanel.apply {
            mConnectionTroublesImageView.visibility = View.GONE
            mConnectionTroublesTextView.visibility = View.GONE

            lyricsButton.setOnTouchListener(
                SwipeTouchListener(object : SwipeTouchListener.SwipeCallback() {
                    override fun onSwipeDown(): Boolean {

                        // Swipe down is passed on only while lyrics are open, and swipe up only
                        // while they are closed, so each direction reaches onTrackGesture in just
                        // one state.
                        if (isLyricsOpen) {
                            lyricsPresenter.onTrackGesture(currentTrack)
                        }

                        return super.onSwipeDown()
                    }

                    override fun onSwipeLeft(): Boolean {

                        // Horizontal swipes on the lyrics button act as rewind buttons: left goes
                        // forward and right goes back.
                        playerPresenter.rewindForward()

                        return super.onSwipeLeft()
                    }

                    override fun onSwipeRight(): Boolean {

                        playerPresenter.rewindBack()

                        return super.onSwipeRight()
                    }

                    override fun onSwipeUp(): Boolean {

                        if (!isLyricsOpen) {
                            lyricsPresenter.onTrackGesture(currentTrack)
                        }

                        return super.onSwipeUp()
                    }
                }
                ))

        }

        playerBinding.dismissArea.setOnTouchListener(SwipeTouchListener(object : SwipeTouchListener.SwipeCallback() {
            override fun onSwipeDown(): Boolean {

                // A downward swipe on the dismiss area goes through onBackPressed, so it plays the
                // same exit animation as the back button.
                onBackPressed()

                return true
            }
        }))

        // This captures the constraints as inflated; it must happen before any ConstraintSet is
        // applied, or the collapsed state would be lost.
        collapsedSet.clone(playerBinding.constraintLayout)

        // binding must be assigned before disableControls and before the observers, which all read
        // it.
        binding = playerBinding

        popupMenu = TrackPopupMenu(this)
        popupMenu.setupItems()
        popupMenu.setupListeners()
        popupMenu.setGravity(21)
        popupMenu.setOffset(9)

        currentSet = collapsedSet

        // The analytics tracker may be null, in which case no event is logged.
        getAnalyticsTracker()?.logEvent("open_player")

        // Controls stay disabled, with the loader shown, until the first non-null track reaches
        // resetPlayback.
        disableControls()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_player, menu)
        downloadTrackMenuItem = menu.findItem(R.id.action_download)

        // The download menu item is found but hidden; the download action lives in the actions
        // panel instead.
        downloadTrackMenuItem.isVisible = false

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_more -> {
                // The popup anchors to the toolbar item's view and opens only when a track is
                // known.
                val view = findViewById<View>(R.id.action_more)
                currentTrack?.let { popupMenu.show(view, it) }
            }
        }
        // Every item is reported as handled, including ids that match no branch.
        return true
    }

    /**
     * Pairs with the enter animation in launch; subclasses can replace it.
     */
    protected open fun applyExitTransition() {
        overridePendingTransition(
            R.anim.from_player_activity_exit_animation,
            R.anim.player_exit_animation
        )
    }

    override fun onBackPressed() {
        applyExitTransition()
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The lyrics presenter is tied to start/stop, while the player presenter is tied to
        // resume/pause.
        lyricsPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        lyricsPresenter.release()
    }

    override fun onPause() {
        super.onPause()
        PlayerScreenState.setOpened(false)
        // This undoes onResume: the presenter is detached and released and the track collector is
        // cancelled, so no UI updates arrive while paused.
        playerPresenter.detachView(this)
        playerPresenter.release()
        observeJob?.cancel()
    }

    /**
     * Each style sets the button background, the preview text and colour, and which of the arrow,
     * preview and request views are visible; style 4 hides the preview and shows only the request
     * view. Any other value changes nothing.
     */
    override fun setLyricsStyle(style: Int) {
        when (style) {
            1 -> {
                binding.lyricsPanel.apply {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_text_be_soon)
                    lyricsPreview.setText(R.string.lyrics_preview_text_be_soon)
                    lyricsPreview.setTextColor(this@PlayerActivity.getColorCompat(R.color.lyric_text_preview))

                    // Visibility is written only when it differs, which avoids redundant view
                    // updates.
                    if (lyricsArrow.visibility != View.GONE) lyricsArrow.visibility = View.GONE
                    if (lyricsPreview.visibility != View.VISIBLE) lyricsPreview.visibility = View.VISIBLE
                    if (requestLyricsView.visibility != View.GONE) requestLyricsView.visibility = View.GONE
                }
            }
            2 -> {
                binding.lyricsPanel.apply {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    lyricsPreview.setText(R.string.lyrics_preview_i_need_text)
                    lyricsPreview.setTextColor(this@PlayerActivity.getColorCompat(R.color.primary_dark))

                    if (lyricsArrow.visibility != View.GONE) lyricsArrow.visibility = View.GONE
                    if (lyricsPreview.visibility != View.VISIBLE) lyricsPreview.visibility = View.VISIBLE
                    if (requestLyricsView.visibility != View.GONE) requestLyricsView.visibility = View.GONE
                }
            }

            3 -> {
                binding.lyricsPanel.apply {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_normal)
                    lyricsPreview.setText(R.string.lyrics_preview_normal)
                    lyricsPreview.setTextColor(this@PlayerActivity.getColorCompat(R.color.lyric_text_preview))

                    if (lyricsArrow.visibility != View.VISIBLE) lyricsArrow.visibility = View.VISIBLE
                    if (lyricsPreview.visibility != View.VISIBLE) lyricsPreview.visibility = View.VISIBLE
                    if (requestLyricsView.visibility != View.GONE) requestLyricsView.visibility = View.GONE
                }
            }
            4 -> {
                binding.lyricsPanel.apply {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    if (lyricsArrow.visibility != View.GONE) lyricsArrow.visibility = View.GONE
                    if (lyricsPreview.visibility != View.GONE) lyricsPreview.visibility = View.GONE
                    if (requestLyricsView.visibility != View.VISIBLE) requestLyricsView.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun getLifecycleScope(): LifecycleCoroutineScope? = lifecycleScope

    override fun getMiniPlayer(): MiniPlayerView? = miniPlayerView

    override fun onResume() {
        super.onResume()
        // Order matters: the observers are bound before attaching and connecting, so the first
        // emissions after connection are caught.
        PlayerScreenState.setOpened(true)
        bindObservers()
        playerPresenter.attachView(this)
        playerPresenter.connect(this)
        // The permission check repeats on every resume, so returning without permissions opens the
        // description screen again.
        if (!PermissionChecker().hasPermissions(this)) {
            PermissionDescriptionActivity.launch(this)
        }
    }

    private fun injectDependencies() {
        (application as App).appComponent.playerComponent.inject(this)
    }


    private fun bindObservers() {
        observePlaybackState()
        observeCurrentPlayingTrack()
        observePosition()
        observeQueue()
    }

    /**
     * Runs for each non-null track: it enables the controls and hides the loader, then lets the
     * presenter reset its state.
     */
    private fun resetPlayback() {
        enableControls()
        playerPresenter.reset()
    }

    private fun observePlaybackState() {
        // Both buffering and playing show the pause icon; any other state, including a null state,
        // shows play.
        playerPresenter.playbackState.observe(this) { state: PlaybackStateCompat? ->
            if (state?.state == PlaybackStateCompat.STATE_BUFFERING
                || state?.state == PlaybackStateCompat.STATE_PLAYING) {
                binding.controls.playPauseControlButton.setImageResource(R.drawable.ic_player_pause)
            } else {
                binding.controls.playPauseControlButton.setImageResource(R.drawable.ic_player_play)
            }
            // Forces pending data-binding updates to apply now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun observeCurrentPlayingTrack() {
        observeJob?.cancel()
        observeJob = lifecycle.coroutineScope.launch {
            playerPresenter.currentTrackFlow.collect { track ->
                currentTrack = track
                if (track != null) {
                    isPlaybackPending = false
                    resetPlayback()

                    binding.trackInfo.track = track
                    binding.actions.favoriteState = track.favoriteState
                    lyricsPresenter.onTrackChanged(track)
                    binding.track = track

                    // the track duration is given in seconds
                    val durationMs = track.duration * 1000L
                    binding.seekPanel.seekBar.max = durationMs.toInt()
                    binding.seekPanel.totalTime.text = durationMs.timeFromMs()
                    binding.executePendingBindings()
                } else if (!isPlaybackPending) {
                    // A null track after one has played means playback has ended, so the screen
                    // closes; before any track it is ignored.
                    finish()
                }
            }
        }
    }

    private fun observePosition() {
        // Position is in milliseconds and is converted with toInt to match the seek bar range;
        // while the user is dragging, only the pending bindings are flushed.
        playerPresenter.position.observe(this) { position: Long ->
            if (isProgressUpdateEnabled) {
                binding.seekPanel.seekBar.progress = position.toInt()
                updateElapsedText(position)

            }
            binding.executePendingBindings()
        }
    }

    private fun observeQueue() {
        playerPresenter.queue.observe(this) {
            binding
        }
    }


    private fun enableControls() {
        // Hides the loader and re-enables every control. The white SRC_IN tint goes back only on
        // rewind, play/pause and download; replay and shuffle get their colours from
        // onRepeatModeChanged and onShuffleModeChanged.
        binding.mPlayerPanelLoader.visibility = View.GONE

        binding.controls.apply {
            replayButton.isEnabled = true
            rewindBack.isEnabled = true
            rewindForward.isEnabled = true
            playPauseControlButton.isEnabled = true
            shuffleButton.isEnabled = true
            rewindBack.applyTintColor(whiteColor)
            rewindForward.applyTintColor(whiteColor)
            playPauseControlButton.applyTintColor(whiteColor)
        }
        binding.actions.apply {
            dontSuggest.isEnabled = true
            download.isEnabled = true
            favorite.isEnabled = true
            download.applyTintColor(whiteColor)
        }
    }

    private fun disableControls() {
        // Shows the loader, disables every control and dims them all with the inactive colour.
        binding.mPlayerPanelLoader.visibility = View.VISIBLE

        binding.controls.apply {
            replayButton.isEnabled = false
            rewindBack.isEnabled = false
            rewindForward.isEnabled = false
            playPauseControlButton.isEnabled = false
            shuffleButton.isEnabled = false
            tintViews(replayButton, shuffleButton, rewindBack, rewindForward, playPauseControlButton)
        }
        binding.actions.apply {
            dontSuggest.isEnabled = false
            download.isEnabled = false
            favorite.isEnabled = false
            tintViews(dontSuggest, download, favorite)
        }
    }

    fun onLyricsClick(view: View) {
        // currentTrack may be null here; the presenter receives it as is, together with the
        // optional analytics tracker.
        lyricsPresenter.showLyricsFor(currentTrack, getAnalyticsTracker())
    }

    override fun toggleLyricsPanel(isOpen: Boolean) {
        isLyricsOpen = isOpen

        // Artwork that is missing or gone selects the maximised open layout; otherwise the regular
        // open layout is used.
        val isArtworkHidden = binding.mArtworkView?.visibility == View.GONE
        currentSet =
            if (isOpen) {
                binding.lyricsPanel.lyricsArrow.animate().rotation(180f).start()
                // expandedSet is re-cloned on every opening, so the layout choice follows the
                // artwork visibility at that moment.
                expandedSet.clone(
                    this,
                    if (isArtworkHidden) R.layout.player_lyrics_maximized_open else R.layout.player_lyrics_open
                )
                expandedSet
            } else {
                binding.lyricsPanel.lyricsArrow.animate().rotation(0f).start()
                collapsedSet
            }

        val isBottomControlsVisible = binding.bottomPanel.visibility == View.VISIBLE

        animateLyricsTransition()

        // If the bottom panel was not visible before the transition, updateBottomPanel runs after
        // it.
        if (!isBottomControlsVisible) {
            updateBottomPanel()
        }

    }


    override fun setLyricsText(content: String) {
        binding.lyricsPanel.mLyricsTextView.text = content
    }

    override fun setLyricsHidden(isHide: Boolean) {
        // isHide true removes the indication icon with GONE, so it takes no space.
        binding.lyricsPanel.mLyricsIndicationImageView.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun setLyricsVisible(isShow: Boolean) {
        binding.lyricsPanel.apply {

            if (isShow) {
                mLyricsTextView.visibility = View.VISIBLE
                mLyricsNoteTextView.visibility = View.GONE
            } else {
                mLyricsTextView.visibility = View.GONE
                mLyricsNoteTextView.visibility = View.VISIBLE
            }

            // The container stays visible while its error image and text are hidden, leaving room
            // for the lyrics or the note.
            mConnectionTroublesLayout.visibility = View.VISIBLE
            mConnectionTroublesImageView.visibility = View.GONE
            mConnectionTroublesTextView.visibility = View.GONE
        }
    }

    override fun showPlaybackError(error: Int) {

        binding.lyricsPanel.apply {
            // Error 1 uses the no-internet image and text, 2 the server-unavailable ones, and 3
            // the unknown-error ones plus a control that opens TechSupportActivity. Any other code
            // only switches visibilities.
            when (error) {
                1 -> {
                    mConnectionTroublesImageView.setImageResource(R.drawable.no_internet_connection)
                    mConnectionTroublesTextView.setText(R.string.no_internet_connection_description)
                }
                2 -> {
                    mConnectionTroublesImageView.setImageResource(R.drawable.no_server_connection)
                    val serverUnavailableDescription = getString(R.string.service_unavailable_description)
                    mConnectionTroublesTextView.setText(serverUnavailableDescription)
                }
                3 -> {
                    mConnectionTroublesImageView.setImageResource(R.drawable.image_unknown_error)
                    mConnectionTroublesTextView.setText(R.string.unknown_error_description)

                    mPlayerErrorControl.visibility = View.VISIBLE
                    val techSupportIntent = Intent(this@PlayerActivity, TechSupportActivity::class.java)
                    // The intent is built once per error and reused by each click.
                    mPlayerErrorControl.setOnClickListener { startActivity(techSupportIntent) }
                }
            }

            // close lyrics
            mConnectionTroublesLayout.visibility = View.GONE
            mLyricsTextView.visibility = View.GONE
            mLyricsNoteTextView.visibility = View.GONE

            // open error message
            mConnectionTroublesImageView.visibility = View.VISIBLE
            mConnectionTroublesTextView.visibility = View.VISIBLE
        }

    }

    override fun showErrorSnackbar(@StringRes message: Int) {
        Snackbar
            .make(binding.root, resources.getString(message), Snackbar.LENGTH_SHORT).apply {
                val context = this@PlayerActivity
                val color = context.getColorCompat(R.color.primary_dark)
                h0(color)
            }
            .show()
    }

    private fun updateElapsedText(position: Long) {
        binding.seekPanel.mElapsedText.text = position.timeFromMs()
    }

    /**
     * Supplies the ViewSwitcher's children: each is an ImageView scaled with FIT_CENTER.
     */
    override fun makeView(): View = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    private fun animateLyricsTransition() {
        // The artwork's current pixel size is read before the new constraints are applied and
        // written back afterwards, so the artwork keeps its size through the change; with no
        // artwork view, nothing is restored.
        val height = binding.mArtworkView?.height ?: 0
        val width = binding.mArtworkView?.width ?: 0

        val lyricsPanel: LyricsPanelBinding = binding.lyricsPanel

        val lyricsTransition = d1.b_2().apply {
            u(lyricsPanel.lyricsPreview, true)
            u(lyricsPanel.mConnectionTroublesImageView, true)
            u(lyricsPanel.mConnectionTroublesTextView, true)

            // The transition lasts 300 ms.
            c0(300L)

            // The listener callbacks either stop or start lyrics playback in the presenter,
            // depending on which callback fires.
            a(object : l_2.g_2 {
                override fun a(transition: l_2) {
                    lyricsPresenter.stopLyrics()
                }

                override fun b(transition: l_2) {
                    lyricsPresenter.startLyrics()
                }

                override fun c(transition: l_2) {
                    lyricsPresenter.stopLyrics()
                }

                override fun d(transition: l_2) {
                    lyricsPresenter.startLyrics()
                }

                override fun e(transition: l_2) {
                    lyricsPresenter.startLyrics()
                }

            })

        }

        n_2.a(binding.constraintLayout, lyricsTransition)

        // Applying the set after the transition call gives the transition the constraint change to
        // animate.
        currentSet.applyTo(binding.constraintLayout)

        binding.mArtworkView?.run {
            layoutParams.height = height
            layoutParams.width = width
        }

    }

    override fun onRepeatModeChanged(state: RepeatMode) {
        // Off and All share the repeat icon and differ only in tint; One switches to the repeat-1
        // icon.
        when (state) {
            RepeatMode.Off -> {
                binding.controls.replayButton.applyTint(inactiveColor)
                binding.controls.replayButton.setImageResource(R.drawable.ic_player_repeat)
            }
            RepeatMode.One -> {
                binding.controls.replayButton.applyTint(secondaryColor)
                binding.controls.replayButton.setImageResource(R.drawable.ic_player_repeat_1)
            }
            RepeatMode.All -> {
                binding.controls.replayButton.applyTint(secondaryColor)
                binding.controls.replayButton.setImageResource(R.drawable.ic_player_repeat)
            }
        }

    }

    override fun onShuffleModeChanged(shuffleMode: Boolean) {
        // An active shuffle uses the secondary colour and an inactive one the dimmed colour, like
        // the repeat button.
        if (shuffleMode) {
            binding.controls.shuffleButton.applyTint(secondaryColor)
        } else {
            binding.controls.shuffleButton.applyTint(inactiveColor)
        }
    }

    fun setPlayerPresenter(presenter: PlayerPresenter) {
        playerPresenter = presenter
    }

    fun setLyricsPresenter(lyricsPresenter: LyricsPresenterImpl) {
        this.lyricsPresenter = lyricsPresenter
    }


    /**
     * SRC_IN replaces the image's colour with the given colour while keeping its alpha shape.
     */
    private fun ImageView.applyTintColor(color: Int) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Dims every given button with the inactive colour; this is used when the controls are
     * disabled.
     */
    private fun tintViews(vararg button: ImageView) {
        button.forEach { view ->
            view.applyTint(inactiveColor)
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PlayerActivity::class.java)
            // The custom enter animation pairs with applyExitTransition, which plays when the
            // screen is left.
            val options =
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.player_enter_animation,
                    R.anim.to_player_intent_exit_animation
                )

            context.startActivity(intent, options.toBundle())
        }
    }
}
