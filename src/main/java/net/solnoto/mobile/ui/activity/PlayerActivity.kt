/*
 * Full-screen player screen that shows the current track, its progress, the playback controls and
 * a lyrics panel that opens over the cover. A player presenter supplies four observable values:
 * playback state, track, duration and progress. They are observed from onResume and dropped in
 * onPause, and user actions go back to that presenter. A separate lyrics presenter is attached
 * between onStart and onStop and calls back into the LyricsView methods here. Controls start
 * disabled under a loading overlay and are enabled only when a non-null track arrives; a null
 * track closes the screen. Opening and closing lyrics switches between two ConstraintSets with an
 * animated transition.
 */
package net.solnoto.mobile.ui.activity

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

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.app.App
import com.app.Track
import com.app.player.PlayerPresenter
import com.app.player.PlayerView
import com.app.player.RepeatMode
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.activity.PermissionDescriptionActivity
import com.app.ui.fragments.ZNPlayerFragmentActivity
import com.google.android.material.snackbar.Snackbar

import contextutils.getAppComponent
import contextutils.getColorCompat

import databinding.PlayerBinding

import free.solnoto.net.R

import gestures.SwipeTouchListener

import java.util.Locale

import lyrics.LyricsPresenter
import lyrics.LyricsPresenterImpl
import lyrics.LyricsView

import net.solnoto.mobile.ui.player.MiniPlayerView

import permissions.isNotificationPermissionGranted

import playerstate.PlayerVisibility

import popupmenu.TrackPopupMenu

import viewutils.tint

/**
 * Acts as the ViewSwitcher factory through makeView, and as the view for both presenters through
 * the PlayerView and LyricsView overrides below.
 */
@Suppress("unused")
open class PlayerActivity : ZNPlayerFragmentActivity(), ViewSwitcher.ViewFactory, PlayerView, LyricsView {

    /**
     * Filled by injectDependencies or setPlayerPresenter; both presenters are lateinit, so
     * touching either before one of these runs throws.
     */
    private lateinit var playerPresenter: PlayerPresenter
    private lateinit var lyricsPresenter: LyricsPresenter

    /**
     * Open so a subclass can swap the exit animation pair. It is called after super.onBackPressed,
     * so it sets the transition of the finishing activity.
     */
    @Suppress("MemberVisibilityCanPrivate")
    protected open fun exitWithAnimation() {
        overridePendingTransition(R.anim.from_player_activity_exit_animation, R.anim.player_exit_animation)
    }

    /**
     * The three colours are resolved once in onCreate, before disableControls first reads
     * inactiveColor; until then they are 0.
     */
    private var secondaryColor: Int = 0
    private var inactiveColor: Int = 0
    private var whiteColor: Int = 0
    /**
     * Cleared while the user drags the seek bar so that presenter progress does not pull the thumb
     * away. It is set again when the drag ends.
     */
    private var progressUpdatesEnabled = true

    /**
     * Greys out every given button with the shared tint helper; enableControls restores only some
     * of them.
     */
    @Suppress("SameParameterValue")
    private fun tintViews(vararg buttons: ImageView) {
        buttons.forEach {
            tint(it, inactiveColor)
        }
    }

    /**
     * SRC_IN keeps the icon's shape and replaces every opaque pixel with the given colour.
     */
    private fun tintIcon(view: ImageView, color: Int) =
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    /**
     * Integer division truncates, so 59999 ms gives 59 seconds and shows as 00:59. The hour field
     * appears only from 3600000 ms up and is not zero-padded, while minutes and seconds always
     * have two digits.
     */
    private fun formatTime(ms: Long): String {
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    private fun updateTimeLabel(progressMs: Long) {
        // The value is shown as elapsed time, so 125000 ms shows as 02:05; positions of an hour
        // or more also show the hours.
        binding.progressLayout.currentTime.text = formatTime(progressMs)
    }

    /**
     * Each observe helper registers with this activity as lifecycle owner and forwards every
     * value, together with the activity, to its handler. The presenter that apply returns is not
     * used.
     */
    private fun observePlaybackState() =
        playerPresenter.apply {
            getPlaybackState().observe(this@PlayerActivity) {
                onPlaybackStateChanged(this@PlayerActivity, it)
            }
        }

    private fun observeTrack() =
        playerPresenter.apply {
            getTrack().observe(this@PlayerActivity) {
                onTrackChanged(this@PlayerActivity, it)
            }
        }

    private fun observeDuration() =
        playerPresenter.apply {
            getDuration().observe(this@PlayerActivity) {
                onDurationChanged(this@PlayerActivity, it)
            }
        }

    private fun observeProgress() =
        playerPresenter.apply {
            getProgress().observe(this@PlayerActivity) {
                onProgressUpdate(this@PlayerActivity, it)
            }
        }

    /**
     * Records the cover's current pixel size, or 0 for a missing cover, before the constraint
     * change so that the size can be pinned again afterwards.
     */
    private fun applyLyricsTransition() = binding.let { binding ->

        val beforeOpenHeight: Int = binding.cover?.run { height } ?: 0
        val beforeOpenWidth: Int = binding.cover?.run { width } ?: 0

        // The preview text and both error views are excluded, so they switch state at once instead
        // of being animated with the layout.
        val lp = binding.lyrics
        val transition =
            AutoTransition().apply {
                excludeTarget(lp.previewText, true)
                excludeTarget(lp.errorImage, true)
                excludeTarget(lp.errorDescription, true)

                setDuration(300L)
                // Lyrics updates are paused when the transition starts or resumes and resumed when
                // it ends or is cancelled, so the text does not change while the layout animates.
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionPause(transition: Transition) {
                        lyricsPresenter.resumeUpdates()
                    }

                    override fun onTransitionResume(transition: Transition) {
                        lyricsPresenter.pauseUpdates()
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        lyricsPresenter.resumeUpdates()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        lyricsPresenter.resumeUpdates()
                    }

                    override fun onTransitionStart(transition: Transition) {
                        lyricsPresenter.pauseUpdates()
                    }
                })
            }

        // beginDelayedTransition must come before the constraint change so that the change is
        // captured and animated over 300 ms.
        TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)
        currentSet.i(binding.constraintLayout)

        // Writing the saved width and height back keeps the cover at the size it had before the
        // change, whatever the new constraints would give it.
        binding.cover?.apply {
            layoutParams.height = beforeOpenHeight
            layoutParams.width = beforeOpenWidth
        }
    }

    /**
     * Off shows the plain repeat icon in the inactive colour. One shows the single-repeat icon and
     * All the plain icon, both in the secondary colour. Any other mode leaves the button
     * unchanged.
     */
    override fun showRepeatMode(state: RepeatMode) {
        binding.controls.let {
            when (state) {
                RepeatMode.Off -> {
                    tint(it.replayButton, inactiveColor)
                    it.replayButton.setImageResource(R.drawable.ic_player_repeat)
                }
                RepeatMode.One -> {
                    tint(it.replayButton, secondaryColor)
                    it.replayButton.setImageResource(R.drawable.ic_player_repeat_1)
                }
                RepeatMode.All -> {
                    tint(it.replayButton, secondaryColor)
                    it.replayButton.setImageResource(R.drawable.ic_player_repeat)
                }
                else -> {}
            }
        }
    }

    /**
     * The shuffle icon itself never changes; only its tint shows whether shuffle is on.
     */
    override fun onShuffleChanged(enabled: Boolean) {
        binding.controls.apply {
            if (enabled) {
                tint(shuffleButton, secondaryColor)
            } else {
                tint(shuffleButton, inactiveColor)
            }
        }
    }

    /**
     * Shows the string resource as a short Snackbar anchored to the root of the layout.
     */
    override fun showMessage(resId: Int) {
        Snackbar
            .make(binding.root, resources.getString(resId), Snackbar.LENGTH_SHORT)
            .h0(getColorCompat(this, R.color.primary_dark))
            .Q()
    }

    /**
     * Only states 1 to 4 change the panel; any other value leaves the button background, texts and
     * visibilities as they were.
     */
    override fun updateLyricsState(state: Int) {
        binding.lyrics.apply {
            when (state) {
                1 -> {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_text_be_soon)
                    previewText.setText(R.string.lyrics_preview_text_be_soon)
                    previewText.setTextColor(getColorCompat(this@PlayerActivity, R.color.lyric_text_preview))

                    // Visibility is written only when it differs, so repeated calls with the same
                    // state do not reassign it.
                    if (arrow.visibility != View.GONE)
                        arrow.visibility = View.GONE
                    if (previewText.visibility != View.VISIBLE)
                        previewText.visibility = View.VISIBLE
                    if (unavailableText.visibility != View.GONE)
                        unavailableText.visibility = View.GONE
                }
                2 -> {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    previewText.setText(R.string.lyrics_preview_i_need_text)
                    previewText.setTextColor(getColorCompat(this@PlayerActivity, R.color.primary_dark))

                    if (arrow.visibility != View.GONE)
                        arrow.visibility = View.GONE
                    if (previewText.visibility != View.VISIBLE)
                        previewText.visibility = View.VISIBLE
                    if (unavailableText.visibility != View.GONE)
                        unavailableText.visibility = View.GONE
                }
                3 -> {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_normal)
                    previewText.setText(R.string.lyrics_preview_normal)
                    previewText.setTextColor(getColorCompat(this@PlayerActivity, R.color.lyric_text_preview))

                    if (arrow.visibility != View.VISIBLE)
                        arrow.visibility = View.VISIBLE
                    if (previewText.visibility != View.VISIBLE)
                        previewText.visibility = View.VISIBLE
                    if (unavailableText.visibility != View.GONE)
                        unavailableText.visibility = View.GONE
                }
                // State 4 hides the preview text without changing it and shows the unavailable
                // text instead.
                4 -> {
                    lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    if (arrow.visibility != View.GONE)
                        arrow.visibility = View.GONE
                    if (previewText.visibility != View.GONE)
                        previewText.visibility = View.GONE
                    if (unavailableText.visibility != View.VISIBLE)
                        unavailableText.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A true flag shows the lyrics text view and a false flag the empty text. Either way the
     * content container comes back and both error views are hidden, which undoes showError.
     */
    override fun setLyricsLoading(lyricsLoading: Boolean) {
        binding.lyrics.apply {
            if (lyricsLoading) {
                lyricsText.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
            } else {
                lyricsText.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
            }
            contentContainer.visibility = View.VISIBLE
            errorImage.visibility = View.GONE
            errorDescription.visibility = View.GONE
        }
    }

    /**
     * Codes 2, 1 and 3 each choose their own image and description. Any other code keeps the
     * previous ones but still switches the panel into its error layout below.
     */
    override fun showError(canRetry: Int) {
        val textContainer = binding.lyrics
        textContainer.apply {
            when (canRetry) {
                2 -> {
                    errorImage.setImageResource(R.drawable.no_server_connection)
                    errorDescription.text = getString(R.string.service_unavailable_description)
                }
                1 -> {
                    errorImage.setImageResource(R.drawable.no_internet_connection)
                    errorDescription.setText(R.string.no_internet_connection_description)
                }
                3 -> {
                    errorImage.setImageResource(R.drawable.image_unknown_error)
                    errorDescription.setText(R.string.unknown_error_description)

                    // Only code 3 shows the support button, which opens the technical support
                    // screen.
                    textContainer.supportButton.visibility = View.VISIBLE
                    val intentToTechSupport = Intent(this@PlayerActivity, TechSupportActivity::class.java)
                    textContainer.supportButton.setOnClickListener {
                        startActivity(intentToTechSupport)
                    }
                }
            }

            // Content, lyrics and empty text are hidden while the error image and description are
            // shown, the reverse of setLyricsLoading.
            contentContainer.visibility = View.GONE
            lyricsText.visibility = View.GONE
            emptyText.visibility = View.GONE
            errorImage.visibility = View.VISIBLE
            errorDescription.visibility = View.VISIBLE
        }
    }

    /**
     * The mapping is inverted on purpose: the preview panel is hidden while the lyrics are visible
     * and shown while they are not.
     */
    override fun setLyricsVisible(visible: Boolean) {
        binding.lyrics.previewPanel.visibility =
            when (visible) {
                true -> View.GONE
                false -> View.VISIBLE
            }
    }

    override fun showLyricsText(content: String) {
        binding.lyrics.lyricsText.setText(content)
    }

    /**
     * Records the new open state for the swipe handlers, picks the target ConstraintSet, turns the
     * arrow, then animates to the chosen set.
     */
    override fun onLyricsToggled(lyricsVisible: Boolean) {
        currentlyOpen = lyricsVisible

        // True only when the cover exists and is GONE; a missing cover gives a null visibility and
        // so counts as false.
        val isPortrait =
            when (binding.cover?.visibility) {
                View.GONE -> true
                else -> false
            }

        currentSet =
            when (lyricsVisible) {
                true -> {
                    binding.lyrics.arrow
                        .animate()
                        .rotation(180f)
                        .start()
                    // openSet is rebuilt from a layout on every open. A GONE cover selects the
                    // maximized layout and any other case the normal open layout.
                    when (isPortrait) {
                        true -> {
                            openSet.o(this, R.layout.player_lyrics_maximized_open)
                        }
                        false -> {
                            openSet.o(this, R.layout.player_lyrics_open)
                        }
                    }

                    // currentSet is replaced before applyLyricsTransition runs, because that
                    // method applies currentSet.
                    openSet
                }

                false -> {

                    binding.lyrics.arrow
                        .animate()
                        .rotation(0f)
                        .start()

                    closedSet
                }
            }

        // The mini player container's visibility is read before the transition. When it was not
        // VISIBLE, the mini player is refreshed afterwards.
        val isExpanded = binding.miniPlayerContainer.visibility == View.VISIBLE
        applyLyricsTransition()

        if (!isExpanded) {
            updateMiniPlayer()
        }
    }

    /**
     * Each child the ViewSwitcher asks for is a plain ImageView that scales its image to fit while
     * keeping its aspect ratio.
     */
    override fun makeView(): View = ImageView(this)
        .apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

    /**
     * Every route back (toolbar home, the swipe-down close area, a null track) comes through here,
     * so each one plays the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitWithAnimation()
    }

    /**
     * closedSet is captured once in onCreate and reused for every close; openSet is reloaded on
     * each open.
     */
    private val closedSet = ConstraintSet()
    private val openSet = ConstraintSet()
    private lateinit var binding: PlayerBinding
    /**
     * Holds closedSet or openSet, and is the set applyLyricsTransition applies.
     */
    private lateinit var currentSet: ConstraintSet
    /**
     * Read by the lyrics button swipes so that an upward swipe opens only a closed panel and a
     * downward swipe closes only an open one.
     */
    private var currentlyOpen = false
    /**
     * Last track from the presenter; it is null before the first one arrives. The overflow menu
     * and lyrics click read it.
     */
    private var track: Track? = null
    /**
     * Kept from onCreateOptionsMenu; the item is hidden there.
     */
    private lateinit var downloadTrackMenuItem: MenuItem
    private lateinit var popupMenu: TrackPopupMenu
    private var miniPlayer: MiniPlayerView? = null

    /**
     * The order matters: presenters are injected before the listeners below can call them, and
     * colours are resolved before the binding is built and controls are disabled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()
        secondaryColor = getColorCompat(this, R.color.secondary)
        inactiveColor = getColorCompat(this, R.color.inactive_player_button)
        whiteColor = getColorCompat(this, R.color.white_100)

        // From here on every binding access depends on this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.player)

        setupToolbar(binding.toolbar)

        binding.miniPlayerContainer.apply {
            initMiniPlayer(this)
            setupMiniPlayer(this)
        }

        with(binding) {

            // Selected state is what lets a TextView with marquee ellipsizing scroll its text.
            trackInfo.titleText.isSelected = true
            trackInfo.subtitleText.isSelected = true
            // Seek bar values are milliseconds, because onDurationChanged sets max and
            // onProgressUpdate sets progress from ms values.
            progressLayout.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags update the time label here; programmatic progress already
                    // updates it in onProgressUpdate.
                    if (fromUser) {
                        updateTimeLabel(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    progressUpdatesEnabled = false
                }

                // The seek goes to the presenter only when the finger lifts, so a drag issues one
                // seek rather than one per step.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.apply {
                        playerPresenter.seekTo(progress)
                        progressUpdatesEnabled = true
                    }
                }
            })
            controls
                .apply {
                    playPauseControlButton.setOnClickListener { playerPresenter.playPause() }
                    replayButton.setOnClickListener { playerPresenter.toggleRepeat() }
                    shuffleButton.setOnClickListener { playerPresenter.toggleShuffle() }
                    rewindBack.setOnClickListener { playerPresenter.previous() }
                    rewindForward.setOnClickListener { playerPresenter.next() }
                }

            actions.apply {
                setPreferences(getAppComponent(this@PlayerActivity).getPreferences())
                dontSuggest.setOnClickListener { playerPresenter.dontSuggest() }
                // The whole binding is passed so that the download decision uses the track stored
                // in the binding.
                download.setOnClickListener { onDownloadClick(binding) }
                favorite.setOnClickListener { playerPresenter.toggleFavorite() }
            }
            lyrics
                .apply {
                    errorImage.visibility = View.GONE
                    errorDescription.visibility = View.GONE
                    lyricsButton.setOnTouchListener(
                        SwipeTouchListener(
                            object : SwipeTouchListener.SwipeCallback() {
                                // Swiping down closes the lyrics only when they are open, and
                                // swiping up opens them only when they are closed. Left and right
                                // swipes skip to the next and previous track.
                                override fun onSwipeDown(): Boolean {
                                    if (currentlyOpen) {
                                        lyricsPresenter.toggleLyrics(getCurrentTrack())
                                    }
                                    return super.onSwipeDown()
                                }

                                override fun onSwipeLeft(): Boolean {
                                    playerPresenter.next()
                                    return super.onSwipeLeft()
                                }

                                override fun onSwipeRight(): Boolean {
                                    playerPresenter.previous()
                                    return super.onSwipeRight()
                                }

                                override fun onSwipeUp(): Boolean {
                                    if (!currentlyOpen)
                                        lyricsPresenter.toggleLyrics(getCurrentTrack())
                                    return super.onSwipeUp()
                                }
                            },
                        )
                    )
                }
            // A downward swipe on the close area leaves the screen through onBackPressed, so the
            // exit animation also plays.
            closeArea.setOnTouchListener(
                SwipeTouchListener(
                    object : SwipeTouchListener.SwipeCallback() {
                        override fun onSwipeDown(): Boolean {
                            this@PlayerActivity.onBackPressed()
                            return true
                        }
                    },
                )
            )
        }

        closedSet
            .p(binding.constraintLayout)

        popupMenu = TrackPopupMenu(this).apply {
            initMenu()
            initListeners()
            setMenuType(21)
            setSource(9)
        }

        // The screen starts with the lyrics closed, and currentlyOpen is false to match.
        currentSet = closedSet
        getAnalytics()?.log("open_player")

        // Controls stay disabled under the loading overlay until onTrackChanged receives a
        // non-null track.
        disableControls()
    }

    /**
     * If the bound track is neither downloading nor queued, a download starts; otherwise the
     * pending download is cancelled. A null bound track fails both checks and therefore requests a
     * download.
     */
    private fun onDownloadClick(binding: PlayerBinding) {
        if (binding.track?.downloadStatus() != Track.DownloadStatus.DOWNLOADING &&
            binding.track?.downloadStatus() != Track.DownloadStatus.QUEUED_FOR_DOWNLOAD
        ) {
            playerPresenter.download()
        } else {
            playerPresenter.cancelDownload()
        }
    }

    /**
     * Returning true makes the menu show, and the download item begins hidden.
     */
    override fun onCreateOptionsMenu(menuArg: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_player, menuArg)
        return menuArg.findItem(R.id.action_download).let {
            downloadTrackMenuItem = it
            it.isVisible = false
            true
        }
    }

    /**
     * The popup opens only once a track is known; with a null track the tap does nothing. Every
     * item is reported as handled, unknown ones included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> {
                val view = findViewById<View>(R.id.action_more)
                track?.let {
                    popupMenu.show(view, it)
                }
            }
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * This undoes onResume: the screen is marked hidden, all four observers are removed, and the
     * presenter is detached and stopped. Without the removal, each resume would add another set of
     * observers.
     */
    override fun onPause() {
        super.onPause()
        PlayerVisibility.setVisible(false)
        playerPresenter.getPlaybackState().removeObservers(this)
        playerPresenter.getTrack().removeObservers(this)
        playerPresenter.getProgress().removeObservers(this)
        playerPresenter.getDuration().removeObservers(this)
        playerPresenter.detach(this)
        playerPresenter.stop()
    }

    override fun onResume() {
        super.onResume()

        PlayerVisibility.setVisible(true)

        // Observers are registered on every resume and removed again in onPause, so only one set
        // is bound to this activity's lifecycle.
        observeViewModel()
        playerPresenter.setView(this)
        playerPresenter.attach(this)

        checkNotificationPermissionGranted()
    }

    /**
     * When notification permission is missing, every resume opens the permission description
     * screen.
     */
    private fun checkNotificationPermissionGranted() {
        if (!isNotificationPermissionGranted(this)) {
            PermissionDescriptionActivity.navigateToPermissionDescription(this)
        }
    }

    private fun observeViewModel() {
        observePlaybackState()
        observeTrack()
        observeProgress()
        observeDuration()
    }

    /**
     * The track is stored first, so a null value also clears it before the screen closes.
     */
    private fun onTrackChanged(activity: PlayerActivity, newTrack: Track?) {
        activity.track = newTrack
        newTrack?.let {
            activity.apply {
                resetPlayerState()
                binding.apply {
                    trackInfo.setTrack(it)
                    actions.setArtist(it.artist)
                    lyricsPresenter.setTrack(it)
                    // This call reaches the binding's track variable, which onDownloadClick later
                    // reads.
                    setTrack(it)
                    p()
                }
            }
        } ?: run {
            activity.onBackPressed()
        }
    }

    /**
     * Called for every new non-null track. It enables the controls and asks the presenter to
     * refresh its state, which updates the controls again.
     */
    private fun resetPlayerState() {
        enableControls()
        playerPresenter.refreshState()
    }

    /**
     * Disabled buttons are all greyed out with the inactive colour.
     */
    private fun disableControls() {
        binding.loadingOverlay.visibility = View.VISIBLE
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

    /**
     * Only the skip, play/pause and download icons go back to white. Repeat and shuffle keep the
     * tint that showRepeatMode and onShuffleChanged gave them, and don't-suggest and favourite
     * keep the inactive tint.
     */
    private fun enableControls() {
        binding.loadingOverlay.visibility = View.GONE
        binding.controls.apply {
            replayButton.isEnabled = true
            rewindBack.isEnabled = true
            rewindForward.isEnabled = true
            playPauseControlButton.isEnabled = true
            shuffleButton.isEnabled = true

            tintIcon(rewindBack, whiteColor)
            tintIcon(rewindForward, whiteColor)
            tintIcon(playPauseControlButton, whiteColor)
        }

        binding.actions.apply {
            dontSuggest.isEnabled = true
            download.isEnabled = true
            favorite.isEnabled = true

            tintIcon(download, whiteColor)
        }
    }

    /**
     * The lyrics presenter's view is attached for the visible lifetime, a wider span than the
     * player presenter's resume-to-pause span.
     */
    override fun onStart() {
        super.onStart()
        lyricsPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        lyricsPresenter.detachView()
    }

    /**
     * Public setters for the two lateinit presenters; injection must fill both before onCreate
     * uses them.
     */
    fun setLyricsPresenter(lyricsPresenter: LyricsPresenterImpl) {
        this.lyricsPresenter = lyricsPresenter
    }

    fun setPlayerPresenter(playerPresenter: PlayerPresenter) {
        this.playerPresenter = playerPresenter
    }

    @Suppress("unused")
    protected fun getCurrentTrack(): Track? = track

    /**
     * Passes the current track, which may still be null, to the lyrics presenter together with the
     * analytics object.
     */
    fun onLyricsClick(view: View) {
        lyricsPresenter.onLyricsClick(track, getAnalytics())
    }

    override fun getMiniPlayerView(): MiniPlayerView? = miniPlayer

    /**
     * Runs first in onCreate, because every later step there and in the lifecycle callbacks uses
     * the injected presenters.
     */
    private fun injectDependencies() {
        (application as App).getComponent()
            .getPlayerComponent()
            .inject(this)
    }

    companion object {

        /**
         * Starts the player with a custom enter pair of animations; exitWithAnimation plays the
         * matching exit.
         */
        fun start(context: Context) =
            Intent(context, PlayerActivity::class.java).let { intent ->
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.player_enter_animation,
                    R.anim.to_player_intent_exit_animation,
                ).let { options ->
                    context.startActivity(intent, options.toBundle())
                }
            }
    }

    private fun onProgressUpdate(
        activity: PlayerActivity,
        ms: Long,
    ) {
        val watchingBinding = activity.binding
        // While a drag is in progress, incoming positions are ignored for both the seek bar and
        // the label, so the thumb stays under the user's finger.
        if (activity.progressUpdatesEnabled) {
            watchingBinding.progressLayout.seekBar.progress = ms.toInt()
            activity.updateTimeLabel(ms)
        }
        watchingBinding.p()
    }

    private fun onDurationChanged(
        activity: PlayerActivity,
        ms: Long,
    ) {
        activity.binding.progressLayout.apply {
            // The seek bar works in milliseconds, so its maximum is the duration in ms and
            // progress values line up with it.
            seekBar.max = ms.toInt()
            // Same formatting as the current-time label, so both labels agree; a duration
            // of 3725000 ms shows as 1:02:05.
            totalTime.text = activity.formatTime(ms)
        }
        activity.binding.p()
    }

    private fun onPlaybackStateChanged(
        activity: PlayerActivity,
        playbackState: PlaybackStateCompat?,
    ) {
        val watchingViewBinding = activity.binding
        watchingViewBinding.apply {
            // Playing and buffering both show the pause icon. Every other state, and a null state,
            // shows the play icon.
            if (playbackState != null
                && (
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                        playbackState.state == PlaybackStateCompat.STATE_BUFFERING
                    )
            ) {
                controls.playPauseControlButton.setImageResource(R.drawable.ic_player_pause)
            } else {
                controls.playPauseControlButton.setImageResource(R.drawable.ic_player_play)
            }
        }
        watchingViewBinding.p()
    }
}
