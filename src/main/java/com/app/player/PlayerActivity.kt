/*
 * Full-screen player screen that binds a data-binding layout, forwards buttons, seek-bar drags and
 * swipes to an injected playback presenter, and draws the state that presenter and a lyrics
 * presenter send back. The presenters are injected at the start of onCreate. Playback observers
 * run between onResume and onPause, while the lyrics presenter is attached only between onStart
 * and onStop. The current track comes from a coroutine flow; it sets the seek-bar range and lyrics
 * content, and closes the screen when the track disappears. Opening lyrics swaps between two
 * ConstraintSets under an animated transition, and an intent that carries data loads that file
 * after stopping playback.
 */
package com.app.player

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import analytics.AnalyticsScreen
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.activity.PermissionDescriptionActivity
import com.app.ui.fragments.ZNPlayerFragmentActivity
import com.google.android.material.snackbar.Snackbar
import app.binding.BigPlayerBinding
import app.extensions.getApp
import app.extensions.getColor as getColorCompat
import app.extensions.showPlaceDialog
import free.solnoto.net.R
import gestures.SwipeTouchListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lyrics.LyricsCallbacks
import lyrics.LyricsPresenter
import lyrics.LyricsView
import net.solnoto.core.model.Track
import app.di2.AppComponentProvider as IPlayerViewComponentProvider
import net.solnoto.mobile.ui.player.MiniPlayerView
import app.permissions.MediaStoragePermissions
import app.playback.Analytics
import app.player2.PlaybackController as PlayerPresenter
import app.player2.PlayerView
import controls.PlayerState
import trackbinding.applyTintToTrackControlButtons as tint
import app.trackmenu.TrackMenu
import app.player.listeners.PlayerInsetsListener
import app.player.listeners.PlayerIntentClickListener
import app.player.listeners.PlayerQualityClickListener
import app.player.listeners.PlayerRepeatClickListener
import app.player.listeners.PlayerSeekClickListener
import app.player.listeners.PlayerShuffleClickListener
import app.player.listeners.PlayerToggleClickListener
import app.logging3.StringUtils

/**
 * Acts as the ViewSwitcher factory through makeView, and as the callback target for both
 * PlayerView and LyricsView, so presenters call straight into the methods below.
 */
open class PlayerActivity : ZNPlayerFragmentActivity(), ViewSwitcher.ViewFactory, PlayerView, LyricsView {

    companion object {
        /**
         * onSaveInstanceState writes this flag and onCreate reads it back. A recreated activity,
         * such as after rotation, then does not reload the launch file and stop playback a second
         * time.
         */
        private const val ON_CREATE_INTENT_PROCESSED_KEY = "OnCreateIntentWasProcessedKey"

        /**
         * Pairs a custom enter animation with this launch; applyExitAnimation supplies the
         * matching animation on the way out.
         */
        fun start(context: Context) {
            val intent = Intent(context, PlayerActivity::class.java)
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.player_enter_animation,
                    R.anim.to_player_intent_exit_animation
                ).toBundle()
            )
        }

        @JvmStatic
        fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return windowInsets
        }
    }

    /**
     * Resolved once in onCreate before any state callback can arrive; until then these are 0.
     * onPlayerStateChanged and onShuffleModeChanged pass them to tint.
     */
    @ColorInt private var secondaryColor: Int = 0
    @ColorInt private var inactiveButtonColor: Int = 0
    @ColorInt private var activeButtonColor: Int = 0

    /**
     * Holds the track-flow collection so it can be cancelled in onPause and before re-subscribing;
     * otherwise every resume would add one more collector.
     */
    private var trackObserverJob: Job? = null
    private var openFileJob: Job? = null
    private var lifecycleJob: Job? = null
    /**
     * Last value delivered by the track flow, and may be null. The lyrics calls and the overflow
     * menu read it.
     */
    protected var currentTrack: Track? = null

    private lateinit var binding: BigPlayerBinding
    /**
     * Target that animateLyricsTransition applies. It starts as collapsedSet and setEmptyState
     * switches it.
     */
    private lateinit var currentSet: ConstraintSet
    private lateinit var downloadTrackMenuItem: MenuItem

    private lateinit var popupMenu: TrackMenu
    private lateinit var playerPresenter: PlayerPresenter
    private lateinit var lyricsPresenter: LyricsPresenter

    /**
     * collapsedSet captures the inflated layout once in onCreate. expandedSet is re-cloned from
     * the lyrics-open layout each time lyrics open.
     */
    private val collapsedSet = ConstraintSet()
    private val expandedSet = ConstraintSet()
    /**
     * Written only by setEmptyState; the swipe callbacks on the lyrics preview read it.
     */
    private var lyricsOpen: Boolean = false

    private var intentProcessed: Boolean = false
    /**
     * Set to false while the user drags the seek bar, so presenter position updates do not pull
     * the thumb back under the finger.
     */
    private var progressUpdatesEnabled: Boolean = true
    /**
     * Stays true until the first non-null track arrives, so a null emitted while a file is still
     * loading does not close the screen. After a track has been shown, a null finishes the
     * activity.
     */
    private var stayOpenWithoutTrack: Boolean = true

    /**
     * Must run before anything touches the lateinit presenters. If the application does not
     * implement the provider interface, the cast throws ClassCastException.
     */
    private fun initPlayerComponent() {
        (application as IPlayerViewComponentProvider)
            .appComponent.playerViewComponent()
            .inject(this)
    }

    /**
     * Disables every transport button and shows the spinner. Only hideLoadingState reverses this,
     * and it runs through resetPlayback once a non-null track arrives.
     */
    private fun showLoadingState() {
        binding.loadingProgressBar.visibility = View.VISIBLE
        binding.repeatButton.isEnabled = false
        binding.skipPreviousButton.isEnabled = false
        binding.skipNextButton.isEnabled = false
        binding.playPauseButton.isEnabled = false
        binding.shuffleButton.isEnabled = false
    }

    private fun hideLoadingState() {
        binding.loadingProgressBar.visibility = View.GONE
        binding.repeatButton.isEnabled = true
        binding.skipPreviousButton.isEnabled = true
        binding.skipNextButton.isEnabled = true
        binding.playPauseButton.isEnabled = true
        binding.shuffleButton.isEnabled = true
    }

    private fun observeProgress() {
        playerPresenter.getPositionLiveData().observe(this) { position -> showPosition(position) }
    }

    /**
     * The Long position is truncated to Int for the seek bar. executePendingBindings still runs
     * while a drag has paused updates.
     */
    fun showPosition(position: Long) {
        binding.apply {
            if (progressUpdatesEnabled) {
                seekProgressBinding.seekBar.progress = position.toInt()
                updateTimeLabel(position)
            }
            executePendingBindings()
        }
    }

    /**
     * Cancels any earlier collector before launching a new one in the lifecycle scope, so at most
     * one collection runs. onResume calls this again each time through startObserving.
     */
    private fun observeCurrentPlayingTrack() {
        trackObserverJob?.cancel()
        trackObserverJob = lifecycle.coroutineScope.launch {
            playerPresenter.currentTrackFlow.collect { track ->
                currentTrack = track
                if (track != null) {
                    stayOpenWithoutTrack = false
                    resetPlayback()
                    val binding = this@PlayerActivity.binding
                    lyricsPresenter.saveLyrics(track)
                    binding.track = track
                    val trackDuration = track.durationMillis.times(1000L)
                    binding.seekProgressBinding.seekBar.max = trackDuration.toInt()
                    // The total-time label is formatted from the same value as the seek-bar max,
                    // so the label and the bar's end point agree.
                    binding.seekProgressBinding.totalTimeText.text = StringUtils.formatTime(trackDuration)
                    binding.executePendingBindings()
                } else {
                    // A null track closes the screen only after a real track has been seen; see
                    // stayOpenWithoutTrack.
                    if (!stayOpenWithoutTrack) {
                        finish()
                    }
                }
            }
        }
    }

    private fun observeDuration() {
        playerPresenter.durationLiveData.observe(this) {
            // Only touches the binding; no view shows this value
            binding
        }
    }

    private fun observePlaybackState() {
        playerPresenter.getPlaybackState().observe(this) { playbackState -> showPlaybackState(playbackState) }
    }

    /**
     * Buffering and playing both count as active and show the pause icon. A null state or any
     * other state shows the play icon.
     */
    fun showPlaybackState(playbackState: PlaybackStateCompat?) {
        binding.apply {
            if (playbackState != null &&
                (playbackState.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playbackState.state == PlaybackStateCompat.STATE_PLAYING)
            ) {
                playPauseButton.contentDescription =
                    playPauseButton.context.getString(R.string.big_player_pause_content_description)
                playPauseButton.scaleType = ImageView.ScaleType.FIT_CENTER
                playPauseButton.setImageResource(R.drawable.ic_pause)
            } else {
                playPauseButton.contentDescription =
                    playPauseButton.context.getString(R.string.big_player_play_content_description)
                playPauseButton.scaleType = ImageView.ScaleType.FIT_END
                playPauseButton.setImageResource(R.drawable.ic_play)
            }
            executePendingBindings()
        }
    }

    /**
     * The ViewSwitcher calls this for each child it needs, so every call returns a new centred
     * ImageView.
     */
    override fun makeView(): View {
        val view = ImageView(this)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        return view
    }

    /**
     * Open so subclasses can swap the animation. Back key, toolbar home and the swipe-down area
     * all reach it through onBackPressed.
     */
    protected open fun applyExitAnimation() {
        overridePendingTransition(
            R.anim.from_player_activity_exit_animation,
            R.anim.player_exit_animation
        )
    }

    override fun onBackPressed() {
        this.applyExitAnimation()
        super.onBackPressed()
    }

    /**
     * Order matters: injection comes first because later steps use the presenters, and the binding
     * must exist before any listener or ConstraintSet clone uses it. Selecting the two text views
     * lets a marquee ellipsize set in the layout scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initPlayerComponent()

        secondaryColor = this.getColorCompat(R.color.secondary)
        inactiveButtonColor = this.getColorCompat(R.color.inactive_player_button)
        activeButtonColor = this.getColorCompat(R.color.active_player_button)

        binding = DataBindingUtil.setContentView(this, R.layout.player)
        setSupportActionBar(binding.toolbar)
        initBanner(binding.playerRoot)
        binding.trackNameText.isSelected = true
        binding.artistText.isSelected = true

        // During a drag only the time label follows the thumb. On release the presenter seeks once
        // to the final progress, and then live updates resume.
        binding.seekProgressBinding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        updateTimeLabel(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    progressUpdatesEnabled = false
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.apply {
                        playerPresenter.seekTo(progress.toLong())
                        progressUpdatesEnabled = true
                    }
                }
            }
        )
        binding.playPauseButton.setOnClickListener(PlayerToggleClickListener(this))
        binding.repeatButton.setOnClickListener(PlayerRepeatClickListener(this))
        binding.shuffleButton.setOnClickListener(PlayerShuffleClickListener(this))
        binding.skipPreviousButton.setOnClickListener(PlayerSeekClickListener(this))
        binding.skipNextButton.setOnClickListener(PlayerQualityClickListener(this))

        // The error views start hidden; only showLyricType makes them visible.
        val lyricsBindings = binding.lyricsBinding
        lyricsBindings.errorImage.visibility = View.GONE
        lyricsBindings.errorText.visibility = View.GONE

        lyricsBindings.previewButton.setOnTouchListener(SwipeTouchListener(object : SwipeTouchListener.SwipeCallback() {
            override fun onSwipeDown(): Boolean {
                if (lyricsOpen) {
                    lyricsPresenter.cancelLoad(currentTrack)
                }
                return super.onSwipeDown()
            }

            // Horizontal swipes on the lyrics preview change track: a right swipe goes to the
            // previous track and a left swipe to the next.
            override fun onSwipeRight(): Boolean {
                playerPresenter.skipToPrevious()
                return super.onSwipeRight()
            }

            override fun onSwipeLeft(): Boolean {
                playerPresenter.skipToNext()
                return super.onSwipeLeft()
            }

            override fun onSwipeUp(): Boolean {
                if (!lyricsOpen) {
                    lyricsPresenter.cancelLoad(currentTrack)
                }
                return super.onSwipeUp()
            }
        }))

        // Swiping down on this area behaves like Back, including the exit animation, and returns
        // true to consume the gesture.
        binding.playerSwipeArea.setOnTouchListener(SwipeTouchListener(object : SwipeTouchListener.SwipeCallback() {
            override fun onSwipeDown(): Boolean {
                onBackPressed()
                return true
            }
        }))

        // Must come after setContentView so it captures the inflated constraints. setEmptyState
        // restores this set when lyrics close.
        collapsedSet.clone(binding.bigPlayerLayout)

        // Draws behind the system bars; PlayerInsetsListener then applies the insets to the lyrics
        // container instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.player_lyric_constraint),
            PlayerInsetsListener()
        )

        popupMenu = TrackMenu(this)
        currentSet = collapsedSet

        getEventLogger()?.logEvent("open_player")
        // The controls stay disabled until the track flow delivers a non-null track.
        showLoadingState()

        // On a first launch savedInstanceState is null, so the flag stays false and the launch
        // intent is processed. After recreation the saved true value skips it.
        savedInstanceState?.apply {
            intentProcessed = getBoolean(ON_CREATE_INTENT_PROCESSED_KEY)
        }
        if (!intentProcessed) {
            intentProcessed = true
            openFileIntent(intent)
        }

        this.showPlaceDialog(AnalyticsScreen.PLAYER)
    }
    /**
     * The download item starts hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_player, menu)
        downloadTrackMenuItem = menu.findItem(R.id.action_download)
        downloadTrackMenuItem.isVisible = false
        return true
    }

    override fun onDestroy() {
        openFileJob?.cancel()
        lifecycleJob?.cancel()
        super.onDestroy()
    }

    /**
     * Ignores the view argument and passes the current track, which may be null, to the lyrics
     * presenter along with the event logger.
     */
    fun onLyricsClick(view: View) {
        lyricsPresenter.loadLyrics(currentTrack, getEventLogger())
    }

    /**
     * Later intents sent to a running player go through the same file-loading path as the launch
     * intent, without the once-only flag.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        openFileIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Returns true for every item, handled or not. The popup opens only when a track is present,
     * anchored to the toolbar's action view.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Looks up the toolbar's action view so the popup opens next to the button the user
            // pressed.
            R.id.action_more -> findViewById<View>(R.id.action_more).run {
                currentTrack?.let {
                    popupMenu.show(this, it)
                }
            }
        }
        return true
    }

    /**
     * Observation stops here so no presenter callback updates views while the screen is paused. It
     * restarts in onResume.
     */
    override fun onPause() {
        super.onPause()
        Analytics.setPlayerVisible(false)
        stopObserving(this)
        playerPresenter.detach()
        trackObserverJob?.cancel()
    }

    /**
     * The storage-permission check runs on every resume, so the description screen opens again
     * each time the player returns without the permission.
     */
    override fun onResume() {
        super.onResume()
        Analytics.setPlayerVisible(true)
        startObserving(this)
        playerPresenter.attachView(this)
        playerPresenter.observe(this)
        if (!MediaStoragePermissions().hasPermissions(this)) {
            PermissionDescriptionActivity.start(this)
        }
    }

    /**
     * Saves the flag that onCreate reads back; see ON_CREATE_INTENT_PROCESSED_KEY.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(ON_CREATE_INTENT_PROCESSED_KEY, intentProcessed)
        super.onSaveInstanceState(outState)
    }

    /**
     * The lyrics presenter's attach window, onStart to onStop, is wider than the playback
     * presenter's, which is onResume to onPause.
     */
    override fun onStart() {
        super.onStart()
        lyricsPresenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        lyricsPresenter.detach()
    }

    /**
     * Registers every observer on this activity and ignores the lifecycleOwner argument. It is
     * called from onResume, and the matching stopObserving call in onPause undoes it through the
     * presenter.
     */
    override fun startObserving(lifecycleOwner: LifecycleOwner) {
        observePlaybackState()
        observeCurrentPlayingTrack()
        observeProgress()
        observeDuration()
    }

    /**
     * Off tints with the inactive color. Playlist and Track both tint with the secondary color,
     * and Track also swaps to the repeat-once icon. Each state sets its own content description.
     */
    override fun onPlayerStateChanged(state: PlayerState) {
        binding.repeatButton.apply {
            when (state) {
                PlayerState.Off -> {
                    tint(inactiveButtonColor)
                    contentDescription = this.context.getString(R.string.big_player_repeat_off_content_description)
                    setImageResource(R.drawable.ic_repeat)
                }
                PlayerState.Playlist -> {
                    tint(secondaryColor)
                    contentDescription = this.context.getString(R.string.big_player_repeat_on_content_description)
                    setImageResource(R.drawable.ic_repeat)
                }
                PlayerState.Track -> {
                    tint(secondaryColor)
                    contentDescription = this.context.getString(R.string.big_player_repeat_one_content_description)
                    setImageResource(R.drawable.ic_repeat_once)
                }
            }
        }
    }

    /**
     * Delegates removal of the registered observers to the playback presenter.
     */
    override fun stopObserving(lifecycleOwner: LifecycleOwner) {
        playerPresenter.stopObserving(lifecycleOwner)
    }

    /**
     * Only the content description and tint change; the icon stays the same in both modes.
     */
    override fun onShuffleModeChanged(shuffleMode: Boolean) {
        if (shuffleMode) {
            binding.shuffleButton.apply {
                contentDescription = context.getString(R.string.big_player_shuffle_on_content_description)
                tint(secondaryColor)
            }
        } else {
            binding.shuffleButton.apply {
                contentDescription = context.getString(R.string.big_player_shuffle_off_content_description)
                tint(inactiveButtonColor)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the layout reclaims the card's space.
     */
    override fun setLyricsHidden(isHide: Boolean) {
        binding.lyricsBinding.rootCard.visibility = if (isHide) View.GONE else View.VISIBLE
    }

    override fun showLyricsText(content: String) {
        binding.lyricsBinding.lyricsText.setText(content)
    }

    /**
     * The text is resolved from a string resource and shown briefly over the root view.
     */
    override fun showMessage(@StringRes message: Int) {
        Snackbar
            .make(binding.root, resources.getString(message), Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Styles 1 to 3 show the preview text over different backgrounds, and only style 3 also shows
     * the triangle. Style 4 hides the text and shows the progress bar. Any other value changes
     * nothing. Each visibility is written only when it differs.
     */
    override fun showProgress(style: Int) {
        val binding = binding.lyricsBinding
        when (style) {
            1 -> {
                binding.apply {
                    previewButton.setBackgroundResource(R.drawable.lyric_btn_back_text_be_soon)
                    lyricsPreviewText.setText(R.string.lyrics_preview_text_be_soon)
                    lyricsPreviewText.setTextColor(getColorCompat(R.color.lyric_text_preview))
                    if (lyricsTriangle.visibility != View.GONE) lyricsTriangle.visibility = View.GONE
                    if (lyricsPreviewText.visibility != View.VISIBLE) lyricsPreviewText.visibility = View.VISIBLE
                    if (wannaTextProgressBar.visibility != View.GONE) wannaTextProgressBar.visibility = View.GONE
                }
            }
            2 -> {
                binding.apply {
                    previewButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    lyricsPreviewText.setText(R.string.lyrics_preview_i_need_text)
                    lyricsPreviewText.setTextColor(getColorCompat(R.color.lyric_text_i_need_text))
                    if (lyricsTriangle.visibility != View.GONE) lyricsTriangle.visibility = View.GONE
                    if (lyricsPreviewText.visibility != View.VISIBLE) lyricsPreviewText.visibility = View.VISIBLE
                    if (wannaTextProgressBar.visibility != View.GONE) wannaTextProgressBar.visibility = View.GONE
                }
            }
            3 -> {
                binding.apply {
                    previewButton.setBackgroundResource(R.drawable.lyric_btn_back_normal)
                    lyricsPreviewText.setText(R.string.lyrics_preview_normal)
                    lyricsPreviewText.setTextColor(getColorCompat(R.color.lyric_text_preview))
                    if (lyricsTriangle.visibility != View.VISIBLE) lyricsTriangle.visibility = View.VISIBLE
                    if (lyricsPreviewText.visibility != View.VISIBLE) lyricsPreviewText.visibility = View.VISIBLE
                    if (wannaTextProgressBar.visibility != View.GONE) wannaTextProgressBar.visibility = View.GONE
                }
            }
            4 -> {
                binding.apply {
                    previewButton.setBackgroundResource(R.drawable.lyric_btn_back_i_need_text)
                    if (lyricsTriangle.visibility != View.GONE) lyricsTriangle.visibility = View.GONE
                    if (lyricsPreviewText.visibility != View.GONE) lyricsPreviewText.visibility = View.GONE
                    if (wannaTextProgressBar.visibility != View.VISIBLE) wannaTextProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The triangle rotation starts at once, while the layout change animates through
     * animateLyricsTransition. The root's visibility is read before the transition runs, and the
     * banner is hidden when the root is not visible.
     */
    override fun setEmptyState(isOpen: Boolean) {
        lyricsOpen = isOpen
        val set = if (isOpen) {
            binding.lyricsBinding.lyricsTriangle.animate().rotation(180f).start()
            expandedSet.apply { clone(this@PlayerActivity, R.layout.player_lyrics_open) }
        } else {
            binding.lyricsBinding.lyricsTriangle.animate().rotation(0f).start()
            collapsedSet
        }
        currentSet = set
        val shouldShowBanner = binding.playerRoot.visibility == View.VISIBLE
        animateLyricsTransition()
        if (!shouldShowBanner) hideBanner()
    }

    override fun setLoading(isShow: Boolean) {
        binding.lyricsBinding.apply {
            if (isShow) {
                lyricsText.visibility = View.VISIBLE
                loadingProgressBar.visibility = View.GONE
            } else {
                lyricsText.visibility = View.GONE
                loadingProgressBar.visibility = View.VISIBLE
            }
            gradientView.visibility = View.VISIBLE
            errorImage.visibility = View.GONE
            errorText.visibility = View.GONE
        }
    }

    /**
     * Codes 1 to 3 choose the error picture and text. Any code, known or not, then swaps the
     * lyrics content for the error views. Code 3 also shows a support button that opens
     * TechSupportActivity.
     */
    override fun showLyricType(error: Int) {
        binding.lyricsBinding.apply {
            when (error) {
                1 -> {
                    errorImage.setImageResource(R.drawable.no_internet_connection)
                    errorText.setText(R.string.no_internet_connection_description)
                }
                2 -> {
                    errorImage.setImageResource(R.drawable.no_server_connection)
                    val text = getString(R.string.service_unavailable_description)
                    errorText.text = text
                }
                3 -> {
                    errorImage.setImageResource(R.drawable.image_unknown_error)
                    errorText.setText(R.string.unknown_error_description)
                    supportButton.visibility = View.VISIBLE
                    val notificationIntent = Intent(this@PlayerActivity, TechSupportActivity::class.java)
                    supportButton.setOnClickListener(PlayerIntentClickListener(this@PlayerActivity, notificationIntent))
                }
            }
            gradientView.visibility = View.GONE
            lyricsText.visibility = View.GONE
            loadingProgressBar.visibility = View.GONE
            errorImage.visibility = View.VISIBLE
            errorText.visibility = View.VISIBLE
        }
    }

    private fun openFileIntent(intent: Intent) {
        // Playback is stopped only for an intent with a file to play: the player opened from the
        // mini player shows the current track.
        intent.data?.run {
            // Runs before the coroutine starts, so the old playback has stopped before the new
            // file begins loading.
            getApp().stopPlayback()
            // Launched in the lifecycle scope, so the load is cancelled if the activity is
            // destroyed first. Loading state is shown again because this path also runs from
            // onNewIntent.
            lifecycle.coroutineScope.launch {
                showLoadingState()
                playerPresenter.loadTrack(this@run)
            }
        }
    }

    /**
     * Shared by live position updates and by seek-bar drags.
     */
    private fun updateTimeLabel(ms: Long) {
        binding.seekProgressBinding.currentTimeText.text =
            StringUtils.formatTime(ms)
    }

    /**
     * Reads the cover size before applying the new set, then writes those values back into its
     * layout params so the cover keeps its previous dimensions through the swap.
     */
    private fun animateLyricsTransition() {
        val iconHeight = binding.coverImage.height
        val iconWidth = binding.coverImage.width
        val lyricsBinding = binding.lyricsBinding

        // The preview text and the error views are excluded, so they jump to their new places
        // without animating. The whole transition lasts 300 ms.
        val t1 = AutoTransition().apply {
            excludeTarget(lyricsBinding.lyricsPreviewText, true)
            excludeTarget(lyricsBinding.errorImage, true)
            excludeTarget(lyricsBinding.errorText, true)
            duration = 300
            // The lyrics presenter gets release when the transition starts or resumes, and retry
            // when it ends, is cancelled or pauses.
            addListener(object : Transition.TransitionListener {
                override fun onTransitionCancel(transition: Transition) {
                    lyricsPresenter.retry()
                }
                override fun onTransitionEnd(transition: Transition) {
                    lyricsPresenter.retry()
                }
                override fun onTransitionPause(transition: Transition) {
                    lyricsPresenter.retry()
                }
                override fun onTransitionResume(transition: Transition) {
                    lyricsPresenter.release()
                }
                override fun onTransitionStart(transition: Transition) {
                    lyricsPresenter.release()
                }
            })
        }
        // Must be called before applyTo so the transition records the starting layout and animates
        // to the one currentSet produces.
        TransitionManager.beginDelayedTransition(binding.bigPlayerLayout, t1)
        currentSet.applyTo(binding.bigPlayerLayout)
        binding.coverImage.layoutParams.height = iconHeight
        binding.coverImage.layoutParams.width = iconWidth
    }

    /**
     * Called for each non-null track: it re-enables the controls and then asks the presenter to
     * resume.
     */
    private fun resetPlayback() {
        hideLoadingState()
        playerPresenter.resume()
    }

    fun setLyricsPresenter(lyricsPresenter: LyricsCallbacks) {
        this.lyricsPresenter = lyricsPresenter
    }

    fun getPlayerPresenter(): PlayerPresenter = playerPresenter

    fun setPlayerPresenter(playerPresenter: PlayerPresenter) {
        this.playerPresenter = playerPresenter
    }

}
