/*
 * Drives the full-screen player: it binds the layout, routes taps, seek drags and swipes to
 * PlayerPresenter and LyricsPresenter, and renders what they push back through LiveData, a track
 * Flow and the LyricsHost callbacks. Controls start locked behind a loading view and unlock only
 * when the current-track Flow emits a non-null track. The player presenter is attached between
 * onResume and onPause, and the lyrics presenter between onStart and onStop, so each receives view
 * calls only inside its own window. Lyrics open and close by swapping ConstraintSets under an
 * animated transition. A null track that arrives after one has been shown closes the screen.
 */
package com.app.activity

import aa.LyricsHost
import aa.LyricsPresenter
import aa.LyricsPresenterImpl
import ae.PermissionChecker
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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import b8.ActivityPlayerBinding
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.activity.PermissionDescriptionActivity
import com.app.ui.fragments.ZNPlayerFragmentActivity
import com.google.android.material.snackbar.Snackbar
import d00.ScreenName
import e4.TimeFormatter
import f4.IconTintUtil
import free.solnoto.net.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ne.TouchGestureListener
import net.solnoto.core.model.Track
import net.solnoto.mobile.ui.player.MiniPlayerView
import net.solnoto.mobile.ui.player.PlayerLifecycleView
import o00.PlayerComponentProvider
import p00.PlayerPresenter
import r7.AudioFocusController
import s00.PopupMenuController
import u00.PlaybackUiState
import ze.ActivityUtils

/**
 * Экран плеера с расширенным режимом и текстом песен.
 *
 * Управление воспроизведением осуществляется через [PlayerPresenter],
 * отображение и показ текста — через [LyricsPresenter].
 *
 * Этот класс только связывает view → presenters и не содержит бизнес-логики.
 */
open class PlayerActivity :
    ZNPlayerFragmentActivity(),
    ViewSwitcher.ViewFactory,
    PlayerLifecycleView,
    LyricsHost {

    /* ---------------- Цвета ---------------- */

    private var inactiveColor = 0
    /**
     * Set once in onCreate from resources: inactive tints disabled or switched-off buttons, active
     * tints enabled controls, and secondary marks shuffle and repeat when they are on.
     */
    private var activeColor = 0
    private var secondaryColor = 0

    private lateinit var popupMenu: PopupMenuController

    /* ---------------- UI ---------------- */

    private lateinit var binding: ActivityPlayerBinding

    /**
     * playerSet holds the constraints captured from the inflated layout in onCreate, and closing
     * the lyrics returns to it; lyricsSet is reloaded from a layout resource each time the lyrics
     * open.
     */
    private val playerSet = ConstraintSet()
    private val lyricsSet = ConstraintSet()

    /**
     * The set that animateLyricsTransition applies; setLyricsOpen chooses it before the transition
     * runs.
     */
    private lateinit var currentSet: ConstraintSet

    private var miniPlayerView: MiniPlayerView? = null

    /**
     * Mirrors the state last reported through setLyricsOpen; the swipe handlers read it so that a
     * swipe up only opens the lyrics and a swipe down only closes them.
     */
    private var lyricsOpen = false
    /**
     * False while the user drags the seek bar, so position updates from the presenter do not move
     * the thumb under the finger.
     */
    private var canUpdateProgress = true

    /**
     * Saved in the instance state so that a recreated activity does not open the launching
     * intent's data a second time.
     */
    private var intentProcessed = false
    /**
     * True until the first non-null track arrives; until then a null track is ignored instead of
     * closing the screen.
     */
    private var awaitingTrack = true

    /* ---------------- Presenters ---------------- */

    private lateinit var playerPresenter: PlayerPresenter

    private lateinit var lyricsPresenter: LyricsPresenter

    /* ---------------- Jobs ---------------- */

    private var currentTrackJob: Job? = null
    /**
     * Each tap cancels the previous job of its kind before launching a new one, so only the latest
     * request keeps running.
     */
    private var dontSuggestJob: Job? = null
    private var favoriteJob: Job? = null

    /**
     * Hidden as soon as the menu is inflated.
     */
    private lateinit var downloadTrackMenuItem: MenuItem

    private var currentTrack: Track? = null

    /* ---------------- Lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any presenter is used; the injected component fills playerPresenter and
        // lyricsPresenter through the public setters below.
        injectDependencies()

        secondaryColor = ActivityUtils.getColorCompat(this, R.color.secondary)
        inactiveColor = ActivityUtils.getColorCompat(this, R.color.inactive_player_button)
        activeColor = ActivityUtils.getColorCompat(this, R.color.active_player_button)

        val b = DataBindingUtil.setContentView<ActivityPlayerBinding>(this, R.layout.player)
        // The toolbar becomes the action bar, so onCreateOptionsMenu and onOptionsItemSelected
        // drive its menu.
        setSupportActionBar(b.toolbar)
        setBannerContainer(b.bannerContainer)

        b.header.title.isSelected = true
        b.header.artist.isSelected = true

        val seekController = object : SeekBar.OnSeekBarChangeListener {

            // Only user drags update the time label here; progress set from code already updates
            // the label in observeProgress.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    updateTimeText(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                canUpdateProgress = false
            }

            // The seek reaches the presenter only on release, so one drag produces a single seekTo
            // with the final progress, after which live updates resume.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    playerPresenter.seekTo(seekBar.progress)
                    canUpdateProgress = true
                }
            }
        }

        b.progress.seekBar.setOnSeekBarChangeListener(seekController)

        val pb = b.controls

        pb.playPauseControlButton.setOnClickListener { onPlayPauseClick(it) }
        pb.replayButton.setOnClickListener { onReplayClick(it) }
        pb.shuffleButton.setOnClickListener { onShuffleClick(it) }
        pb.rewindBack.setOnClickListener { onRewindBackClick(it) }
        pb.rewindForward.setOnClickListener { onRewindForwardClick(it) }

        val fb = b.footer

        fb.config = footerConfig()
        fb.dontSuggest.setOnClickListener { onDontSuggestClick(it) }
        fb.download.setOnClickListener { onDownloadClick(b, it) }
        fb.favorite.setOnClickListener { onFavoriteClick(it) }

        // Error views start hidden; showLyricsError reveals them and showLyricsContent hides them
        // again.
        b.lyrics.errorImage.visibility = View.GONE
        b.lyrics.errorText.visibility = View.GONE

        // Gestures on the lyrics button: vertical swipes open or close the lyrics through
        // toggleLyrics, guarded by lyricsOpen so the direction matches the state, and horizontal
        // swipes skip forward or back.
        val gestures = TouchGestureListener(object : TouchGestureListener.GestureCallbacks() {

            override fun onSwipeDown(): Boolean {
                if (lyricsOpen) lyricsPresenter.toggleLyrics(getCurrentTrack())
                return super.onSwipeDown()
            }

            override fun onSwipeLeft(): Boolean {
                playerPresenter.rewindForward()
                return super.onSwipeLeft()
            }

            override fun onSwipeRight(): Boolean {
                playerPresenter.rewindBack()
                return super.onSwipeRight()
            }

            override fun onSwipeUp(): Boolean {
                if (!lyricsOpen) lyricsPresenter.toggleLyrics(getCurrentTrack())
                return super.onSwipeUp()
            }
        })

        b.lyrics.lyricsButton.setOnTouchListener(gestures)

        // A downward swipe on this area closes the player the same way the back button does, with
        // the same exit animation.
        b.swipeArea.setOnTouchListener(TouchGestureListener(object : TouchGestureListener.GestureCallbacks() {
            override fun onSwipeDown(): Boolean {
                onBackPressed()
                return true
            }
        }))

        // Must run after setContentView and before any lyrics transition, because closing the
        // lyrics reapplies exactly these constraints.
        playerSet.clone(b.rootLayout)

        // binding is assigned here, before lockControls and before any observer or LyricsHost
        // callback reads it.
        binding = b

        popupMenu = PopupMenuController(this)
            .apply {
                initItems()
                initListeners()
                setOffsetX(21)
                setOffsetY(9)
            }

        currentSet = playerSet

        analyticsTracker()?.logEvent("open_player")

        // Controls stay disabled, with the loading view shown, until observeCurrentTrack receives
        // a non-null track and calls stopPlayback.
        lockControls()

        savedInstanceState?.let {
            intentProcessed = it.getBoolean("OnCreateIntentWasProcessedKey")
        }

        // Example: a first launch has no saved state, so the intent is handled once and the flag
        // becomes true; after a rotation the saved true skips handling.
        if (!intentProcessed) {
            intentProcessed = true
            handleIntent(intent)
        }

        ActivityUtils.logScreen(this, ScreenName.PLAYER)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(
            "OnCreateIntentWasProcessedKey",
            intentProcessed
        )

        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        AudioFocusController.setPlayerVisible(true)

        // Observers are added on every resume and removed in onPause through the presenter, and
        // the track collection restarts, so updates reach only a resumed screen.
        addObservers(this)

        playerPresenter.attachView(this)
        playerPresenter.onViewResumed(this)

        // Checked on every resume, so the description screen comes back each time while
        // permissions are still missing.
        if (!PermissionChecker().hasPermissions(this)) {
            PermissionDescriptionActivity.start(this)
        }
    }

    override fun onPause() {
        super.onPause()
        AudioFocusController.setPlayerVisible(false)

        removeObservers(this)

        playerPresenter.detachView()
        // The track collector runs in the lifecycle scope, which stays alive while the activity is
        // paused, so it is cancelled here and relaunched by the next onResume.
        currentTrackJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Attached over the wider started window, so lyrics callbacks can still arrive while the
        // screen is paused but visible.
        lyricsPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        lyricsPresenter.detachView()
    }

    override fun onDestroy() {

        // Cancelled before super, which ends any pending dontSuggest or toggleFavorite call.
        dontSuggestJob?.cancel()
        favoriteJob?.cancel()

        super.onDestroy()
    }

    /* ---------------- DI ---------------- */

    private fun injectDependencies() {

        // The application class must implement PlayerComponentProvider; otherwise this cast throws
        // ClassCastException and the screen cannot start.
        val provider = application as PlayerComponentProvider

        provider.playerViewComponent()
            .inject(this)
    }

    fun setPlayerPresenter(p: PlayerPresenter) {
        playerPresenter = p
    }

    /**
     * Takes the concrete implementation type but stores it behind the LyricsPresenter interface.
     */
    fun setLyricsPresenter(p: LyricsPresenterImpl) {
        lyricsPresenter = p
    }

    /* ---------------- LIVE DATA ---------------- */

    private fun observeProgress() {

        // Each emitted position becomes both the seek bar progress and the current-time label, in
        // the same unit as the max set from the track duration; while a drag is in progress only
        // the pending bindings are flushed.
        playerPresenter.positionLiveData()
            .observe(this) { time ->
                if (canUpdateProgress) {
                    binding.progress.seekBar.progress = time.toInt()
                    updateTimeText(time)
                }
                binding.executePendingBindings()
            }
    }

    private fun observeCurrentTrack() {

        // Cancelling first keeps a single collector, even though addObservers runs on every
        // resume.
        currentTrackJob?.cancel()

        currentTrackJob = lifecycle.coroutineScope.launch {

            playerPresenter.currentTrackFlow().collect { track ->

                currentTrack = track

                if (track != null) {
                    awaitingTrack = false

                    // A non-null track means loading has finished: stopPlayback unlocks the
                    // controls and notifies the presenter.
                    stopPlayback()

                    binding.header.track = track
                    binding.footer.status = track.status

                    lyricsPresenter.setTrack(track)

                    binding.track = track

                    // Duration times 1000 puts the seek bar in milliseconds; for example, a
                    // duration of 215 gives max 215000, and that same value goes to TimeFormatter.
                    // The Int conversion holds for durations up to about 2147483.
                    val durationMs = track.duration * 1000L

                    binding.progress.seekBar.max = durationMs.toInt()

                    binding.progress.duration.text =
                        TimeFormatter.format(durationMs)

                    binding.executePendingBindings()

                } else if (!awaitingTrack) {
                    // Reached only after a track has been shown, when the current track goes back
                    // to null, so the player closes.
                    finish()
                }
            }
        }
    }

    private fun observePlaybackState() {

        // Buffering counts as playing, so the pause icon shows while data loads; a null state or
        // any other state shows the play icon.
        playerPresenter.getPlaybackState()
            .observe(this) { state ->

                if (state != null &&
                    (state.state == PlaybackStateCompat.STATE_BUFFERING ||
                        state.state == PlaybackStateCompat.STATE_PLAYING)
                ) {
                    binding.controls.playPauseControlButton.setImageResource(R.drawable.ic_player_pause)
                } else {
                    binding.controls.playPauseControlButton.setImageResource(R.drawable.ic_player_play)
                }

                binding.executePendingBindings()
            }
    }

    private fun observeLoadingState() {

        playerPresenter.secondaryProgressLiveData()
            .observe(this) {
                with(binding) { }
            }
    }

    private fun onPlayPauseClick(v: View) = playerPresenter.playPause()

    private fun onReplayClick(v: View) = playerPresenter.toggleRepeat()

    private fun onShuffleClick(v: View) = playerPresenter.toggleShuffle()

    private fun onRewindBackClick(v: View) = playerPresenter.rewindBack()

    private fun onRewindForwardClick(v: View) = playerPresenter.rewindForward()

    private fun onDontSuggestClick(v: View) {
        dontSuggestJob?.cancel()
        dontSuggestJob = lifecycle.coroutineScope.launch {
            playerPresenter.dontSuggest()
        }
    }

    private fun onDownloadClick(b: ActivityPlayerBinding, v: View) {
        // Identity comparison is exact for enum constants. A null track or any other download
        // state falls through to download, so the same button starts or cancels a download
        // depending on the state.
        if (b.track?.downloadState === Track.DownloadState.DOWNLOADING ||
            b.track?.downloadState === Track.DownloadState.QUEUED_FOR_DOWNLOAD
        ) {
            playerPresenter.cancelDownload()
        } else {
            playerPresenter.download()
        }
    }

    private fun onFavoriteClick(v: View) {
        favoriteJob?.cancel()
        favoriteJob = lifecycle.coroutineScope.launch {
            playerPresenter.toggleFavorite()
        }
    }

    fun onLyricsClick(v: View) {
        // Passes the possibly null current track, and the presenter decides what the tap does.
        lyricsPresenter.onLyricsClick(currentTrack, analyticsTracker())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Every item, handled or not, returns true, so the event always counts as consumed.
        when (item.itemId) {

            android.R.id.home ->
                onBackPressed()

            R.id.action_more -> {

                // The popup is anchored on the toolbar view of this menu item and opens only while
                // a track is loaded; the non-null assertion throws if that view is absent.
                val v = findViewById<View>(R.id.action_more)

                currentTrack?.let {
                    popupMenu.show(v!!, it)
                }
            }
        }

        return true
    }

    override fun removeObservers(lifecycleOwner: LifecycleOwner) {
        playerPresenter.removeObservers(lifecycleOwner)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_player, menu)

        downloadTrackMenuItem = menu.findItem(R.id.action_download)
        downloadTrackMenuItem.isVisible = false

        return true
    }

    /* ---------------- Helpers ---------------- */

    private fun handleIntent(intent: Intent) {

        // This notification runs for every handled intent, even one without data.
        ActivityUtils.component(this)
            .onOpenIntent()

        val data = intent.data ?: return

        // Controls are locked again before the file opens, so they stay disabled until the opened
        // track arrives through observeCurrentTrack.
        lifecycle.coroutineScope.launch {
            lockControls()
            playerPresenter.openFile(data)
        }
    }

    private fun tintIcons(vararg b: ImageView) {
        // Every given icon gets the inactive color.
        b.forEach { IconTintUtil.tint(it, inactiveColor) }
    }

    private fun updateTimeText(timeMs: Long) {
        binding.progress.currentTime.text = TimeFormatter.format(timeMs)
    }

    private fun openTechSupport(i: Intent, v: View) = startActivity(i)

    //region UI Helpers

    private fun unlockControls() {
        // Enables every control that lockControls disabled; replay and shuffle are not retinted
        // here, because showRepeatMode and showShuffleMode set their color.
        val b = binding
        val base = b.loadingView

        base.setVisibility(View.GONE)

        with(b.controls) {
            replayButton.setEnabled(true)
            rewindBack.setEnabled(true)
            rewindForward.setEnabled(true)
            playPauseControlButton.setEnabled(true)
            shuffleButton.setEnabled(true)

            tintIcon(rewindBack, activeColor)
            tintIcon(rewindForward, activeColor)
            tintIcon(playPauseControlButton, activeColor)
        }

        with(b.footer) {
            dontSuggest.setEnabled(true)
            download.setEnabled(true)
            favorite.setEnabled(true)

            tintIcon(download, activeColor)
        }
    }

    private fun tintIcon(v: ImageView, color: Int) {
        // SRC_IN keeps the icon's shape and replaces its colors with the given one.
        v.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun lockControls() {
        val b = binding

        b.loadingView.visibility = View.VISIBLE

        with(b.controls) {
            replayButton.isEnabled = false
            rewindBack.isEnabled = false
            rewindForward.isEnabled = false
            playPauseControlButton.isEnabled = false
            shuffleButton.isEnabled = false

            tintIcons(replayButton, shuffleButton, rewindBack, rewindForward, playPauseControlButton)
        }

        with(b.footer) {
            dontSuggest.isEnabled = false
            download.isEnabled = false
            favorite.isEnabled = false

            tintIcons(dontSuggest, download, favorite)
        }
    }

    //endregion

    override fun onNewIntent(intent: Intent) {
        // Each new intent is handled without consulting intentProcessed, since onNewIntent
        // delivers it only once.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    private fun stopPlayback() {
        // Called for every non-null track emission, so controls unlock on each track change, not
        // only the first.
        unlockControls()
        playerPresenter.onControlsUnlocked()
    }

    //region LyricsHost

    override fun setLyricsOpen(isOpen: Boolean) {

        lyricsOpen = isOpen

        // When the cover is hidden, the maximized open layout is used for the lyrics.
        val gone = binding.cover.visibility == View.GONE

        if (isOpen) {

            binding.lyrics.expandArrow.animate().rotation(180f).start()

            // Loaded from a layout resource each time, so the open constraints follow the current
            // cover visibility.
            lyricsSet.clone(
                this,
                if (gone)
                    R.layout.player_lyrics_maximized_open
                else
                    R.layout.player_lyrics_open
            )

            currentSet = lyricsSet

        } else {

            binding.lyrics.expandArrow.animate().rotation(0f).start()

            currentSet = playerSet
        }

        // The banner is refreshed after the transition only when its container is not visible at
        // this moment.
        val alreadyHidden = binding.bannerContainer.visibility == View.VISIBLE

        // Applies currentSet, so it must run after currentSet is chosen above.
        animateLyricsTransition()

        if (!alreadyHidden)
            refreshBanner()
    }

    override fun hideLyricsBlock(isHide: Boolean) {

        val content = binding.lyrics

        content.lyricsBlock.visibility =
            if (isHide) View.GONE else View.VISIBLE
    }

    override fun setLyricsPreviewStyle(style: Int) {
        val c = binding.lyrics

        // Styles 1 to 4 are handled, and any other value leaves the block unchanged; visibility is
        // written only when it differs from the target.
        when (style) {
            // Styles 1 and 2 differ only in background, text and text color; both show the preview
            // text and hide the arrow and the request button.
            1 -> {
                c.lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_text_be_soon)
                c.previewText.setText(R.string.lyrics_preview_text_be_soon)
                c.previewText.setTextColor(
                    ActivityUtils.getColorCompat(
                        this,
                        R.color.lyric_text_preview
                    )
                )

                if (c.expandArrow.getVisibility() != View.GONE) {
                    c.expandArrow.setVisibility(View.GONE)
                }

                if (c.previewText.getVisibility() != View.VISIBLE) {
                    c.previewText.setVisibility(View.VISIBLE)
                }

                if (c.requestTextButton.getVisibility() != View.GONE) {
                    c.requestTextButton.setVisibility(View.GONE)
                }
            }

            2 -> {
                c.lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                c.previewText.setText(R.string.lyrics_preview_i_need_text)
                c.previewText.setTextColor(
                    ActivityUtils.getColorCompat(
                        this,
                        R.color.lyric_text_i_need_text
                    )
                )

                if (c.expandArrow.getVisibility() != View.GONE) {
                    c.expandArrow.setVisibility(View.GONE)
                }

                if (c.previewText.getVisibility() != View.VISIBLE) {
                    c.previewText.setVisibility(View.VISIBLE)
                }

                if (c.requestTextButton.getVisibility() != View.GONE) {
                    c.requestTextButton.setVisibility(View.GONE)
                }
            }

            3 -> {
                c.lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_normal)
                c.previewText.setText(R.string.lyrics_preview_normal)
                c.previewText.setTextColor(
                    ActivityUtils.getColorCompat(
                        this,
                        R.color.lyric_text_preview
                    )
                )

                // Only style 3 shows the expand arrow.
                if (c.expandArrow.getVisibility() != View.VISIBLE) {
                    c.expandArrow.setVisibility(View.VISIBLE)
                }

                if (c.previewText.getVisibility() != View.VISIBLE) {
                    c.previewText.setVisibility(View.VISIBLE)
                }

                if (c.requestTextButton.getVisibility() != View.GONE) {
                    c.requestTextButton.setVisibility(View.GONE)
                }
            }

            // Style 4 swaps the preview text for the request button and leaves the preview text
            // and color from before unchanged.
            4 -> {
                c.lyricsButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                if (c.expandArrow.getVisibility() != View.GONE) {
                    c.expandArrow.setVisibility(View.GONE)
                }

                if (c.previewText.getVisibility() != View.GONE) {
                    c.previewText.setVisibility(View.GONE)
                }

                if (c.requestTextButton.getVisibility() != View.VISIBLE) {
                    c.requestTextButton.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun showLyricsText(content: String) {
        val c = binding.lyrics
        c.lyricsText.setText(content)
    }

    override fun showLyricsError(error: Int) {
        val c = binding.lyrics

        // Codes 1 to 3 choose the image and text; any other code still switches to the error views
        // but keeps whatever image and text were set before.
        when (error) {

            1 -> {
                c.errorImage.setImageResource(R.drawable.no_internet_connection)
                c.errorText.setText(R.string.no_internet_connection_description)
            }

            2 -> {
                c.errorImage.setImageResource(R.drawable.no_server_connection)

                val txt = getString(R.string.service_unavailable_description)

                c.errorText.setText(txt)
            }

            3 -> {
                c.errorImage.setImageResource(R.drawable.image_unknown_error)
                c.errorText.setText(R.string.unknown_error_description)
                // Only code 3 shows the tech support button, which opens TechSupportActivity on
                // tap.
                c.techSupportButton.visibility = View.VISIBLE

                val i = Intent(this, TechSupportActivity::class.java)

                c.techSupportButton.setOnClickListener { openTechSupport(i, it) }
            }
        }

        // Error views and lyrics views are mutually exclusive; showLyricsContent reverses these
        // visibilities.
        c.lyricsContainer.visibility = View.GONE
        c.lyricsText.visibility = View.GONE
        c.lyricsPlaceholder.visibility = View.GONE

        c.errorImage.visibility = View.VISIBLE
        c.errorText.visibility = View.VISIBLE
    }

    override fun showShuffleMode(shuffleMode: Boolean) {

        val b = binding.controls

        // The secondary color marks shuffle as on; the inactive color marks it as off.
        if (shuffleMode) {
            IconTintUtil.tint(b.shuffleButton, secondaryColor)
        } else {
            IconTintUtil.tint(b.shuffleButton, inactiveColor)
        }
    }

    override fun showRepeatMode(state: PlaybackUiState) {

        val b = binding.controls

        when (state) {

            PlaybackUiState.RepeatOff -> {
                IconTintUtil.tint(b.replayButton, inactiveColor)
                b.replayButton.setImageResource(R.drawable.ic_player_repeat)
            }

            // RepeatOne has its own icon, while RepeatAll reuses the plain repeat icon and differs
            // from RepeatOff only by tint; any other state leaves the button as it is.
            PlaybackUiState.RepeatOne -> {
                IconTintUtil.tint(b.replayButton, secondaryColor)
                b.replayButton.setImageResource(R.drawable.ic_player_repeat_1)
            }

            PlaybackUiState.RepeatAll -> {
                IconTintUtil.tint(b.replayButton, secondaryColor)
                b.replayButton.setImageResource(R.drawable.ic_player_repeat)
            }

            else -> {}
        }
    }

    override fun provideMiniPlayerView(): MiniPlayerView? {
        return miniPlayerView
    }

    //endregion

    //region Transitions

    private fun animateLyricsTransition() {

        val b = binding

        // The cover's pixel size is read before the new constraints apply and written back
        // afterwards, so the cover keeps its size through the layout change.
        val h = b.cover.height

        val w = b.cover.width

        val views = b.lyrics

        val tSet: TransitionSet = AutoTransition()

        // These views are left out of the transition, so they change at once instead of animating.
        tSet.excludeTarget(views.previewText, true)
        tSet.excludeTarget(views.errorImage, true)
        tSet.excludeTarget(views.errorText, true)

        tSet.setDuration(300L)

        // Start and resume report a start; end, cancel and pause report an end, so the presenter
        // receives an end for every start.
        tSet.addListener(
            object : Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {
                    lyricsPresenter.onAnimationStart()
                }

                override fun onTransitionEnd(transition: Transition) {
                    lyricsPresenter.onAnimationEnd()
                }

                override fun onTransitionCancel(transition: Transition) {
                    lyricsPresenter.onAnimationEnd()
                }

                override fun onTransitionPause(transition: Transition) {
                    lyricsPresenter.onAnimationEnd()
                }

                override fun onTransitionResume(transition: Transition) {
                    lyricsPresenter.onAnimationStart()
                }
            }
        )

        // beginDelayedTransition must come before applyTo so that the constraint change is
        // captured and animated over 300 ms.
        TransitionManager.beginDelayedTransition(b.rootLayout, tSet)

        currentSet.applyTo(b.rootLayout)

        b.cover.layoutParams.height = h
        b.cover.layoutParams.width = w
    }

    //endregion

    override fun onBackPressed() {
        // The swipe-down area also calls this, so both ways out share the same animation pair.
        applyExitAnimation()
        super.onBackPressed()
    }

    /**
     * Open so that subclasses can swap the animation pair.
     */
    protected open fun applyExitAnimation() {
        overridePendingTransition(
            R.anim.from_player_activity_exit_animation,
            R.anim.player_exit_animation
        )
    }

    override fun makeView(): View {
        // ViewSwitcher factory: each child is an ImageView, scaled to fit and centered.
        val iv = ImageView(this)
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER)
        return iv
    }

    override fun showMessage(@StringRes message: Int) {
        // A short Snackbar anchored to the root view, with the text resolved from the resource id.
        Snackbar
            .make(
                binding.root,
                resources.getString(message),
                Snackbar.LENGTH_SHORT
            )
            .show()
    }

    protected fun getCurrentTrack(): Track? {
        return currentTrack
    }

    protected fun setCurrentTrack(track: Track?) {
        currentTrack = track
    }

    override fun addObservers(lifecycleOwner: LifecycleOwner) {
        // Called from onResume: registers the LiveData observers against this activity and
        // restarts the track collection.
        observePlaybackState()
        observeCurrentTrack()
        observeProgress()
        observeLoadingState()
    }

    override fun showLyricsContent(isShow: Boolean) {
        // Shows either the lyrics text or its placeholder inside the container, and hides the
        // error views that showLyricsError revealed.
        val c = binding.lyrics

        if (isShow) {
            c.lyricsText.setVisibility(View.VISIBLE)
            c.lyricsPlaceholder.setVisibility(View.GONE)
        } else {
            c.lyricsText.setVisibility(View.GONE)
            c.lyricsPlaceholder.setVisibility(View.VISIBLE)
        }

        c.lyricsContainer.setVisibility(View.VISIBLE)
        c.errorImage.setVisibility(View.GONE)
        c.errorText.setVisibility(View.GONE)
    }

    companion object Launcher {

        fun start2(context: Context) {
            // Starts the player with the custom enter animation and the caller's exit animation,
            // matching applyExitAnimation on the way out.
            context.startActivity(
                Intent(context, PlayerActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.player_enter_animation,
                    R.anim.to_player_intent_exit_animation
                )
                    .toBundle()
            )
        }
    }
}
