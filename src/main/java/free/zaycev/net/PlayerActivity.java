/*
 * Runs the player screen. It binds the layout views, shows the service's play state, position and
 * current track, and passes button and seek-bar input to the service. Lifecycle methods and
 * PlaybackListener callbacks switch the play/pause buttons through runWhenConnected, and start or
 * stop a one-second progress loop on the static playerHandler. Only one copy of the loop is ever
 * queued, because starting it first removes any pending copy. Position and duration are cached in
 * trackPosition and trackDuration, which the pause handler shows without asking the service. The
 * shuffle and replay flags live on app2, and the two UI update methods keep them from being on
 * together.
 */
package free.zaycev.net;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.flurry.android.FlurryAgent;
import com.vk.sdk.api.model.VKApiAudio;

import free.zaycev.net.a.AdBanner;
import free.zaycev.net.billing.BillingActivity;
import free.zaycev.net.e.AdManager;
import free.zaycev.net.e.PlaybackListener;
import free.zaycev.net.fragments.ZNPlayerFragmentActivity;
import free.zaycev.net.tools.ImageTransform;

public class PlayerActivity extends ZNPlayerFragmentActivity implements SeekBar.OnSeekBarChangeListener,
        ViewSwitcher.ViewFactory, PlaybackListener {

    ImageView infoButton;
    ImageView ringtoneButton;
    ImageView downloadButton;

    ImageView backgroundImage;
    ImageView zayacImage;

    SeekBar seekBar;
    TextView artistText;
    TextView trackNameText;
    TextView currentTimeText;
    TextView totalTimeText;
    ImageView backwardButton;
    ImageView playButton;
    ImageView pauseButton;
    ImageView forwardButton;
    ImageView replayOnButton;
    TextView replayOneText;
    ImageView replayOffButton;
    ImageView shuffleOnButton;
    ImageView shuffleOffButton;
    /**
     * Last known track length and playback position in milliseconds, as read from the service;
     * startProgressUpdates and the progress loop refresh them.
     */
    int trackDuration = 0;
    int trackPosition = 0;
    /**
     * Delay between progress-loop runs, and also before the first run after a restart, so labels
     * can lag up to one interval behind.
     */
    int updateIntervalMs = 1000;
    boolean seeking;

    private RelativeLayout adContainer;
    private AdBanner adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        artistText = (TextView) findViewById(R.id.appModes);
        trackNameText = (TextView) findViewById(R.id.songName);

        trackNameText.setMovementMethod(ScrollingMovementMethod.getInstance());
        trackNameText.setSelected(true);

        artistText.setMovementMethod(ScrollingMovementMethod.getInstance());
        artistText.setSelected(true);

        seekBar = (SeekBar) findViewById(R.id.seekProgress);
        seekBar.setOnSeekBarChangeListener(this);

        totalTimeText = (TextView) findViewById(R.id.tvTotalTime);
        currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);

        backwardButton = (ImageView) findViewById(R.id.ivBackward);
        playButton = (ImageView) findViewById(R.id.ivPlay);
        pauseButton = (ImageView) findViewById(R.id.ivPause);
        forwardButton = (ImageView) findViewById(R.id.ivForward);
        replayOnButton = (ImageView) findViewById(R.id.ivReplayOn);
        replayOneText = (TextView) findViewById(R.id.tvReplayOneOn);
        replayOffButton = (ImageView) findViewById(R.id.ivReplayOff);
        shuffleOnButton = (ImageView) findViewById(R.id.ivShuffleOn);
        shuffleOffButton = (ImageView) findViewById(R.id.ivShuffleOff);

        backgroundImage = (ImageView) findViewById(R.id.ivPlayerBackground);
        zayacImage = (ImageView) findViewById(R.id.zayacView);
        infoButton = (ImageView) findViewById(R.id.ivInfo);
        ringtoneButton = (ImageView) findViewById(R.id.btnRingleBackTone);
        downloadButton = (ImageView) findViewById(R.id.ivDownload);

        adContainer = (RelativeLayout) findViewById(R.id.adPlayerPlace);

        // The service may not be bound yet when the activity is created; the play/pause buttons
        // then keep their layout state until onResume or a playback callback sets them.
        if (service != null) {
            runWhenConnected(service.isPlaying());
        }
        initAdBanner();
        initInfoButton();
        // The loop starts even while paused; it keeps rescheduling itself but updates views only
        // while the service reports playing.
        startProgressUpdates();
        // Shuffle is refreshed before replay, so if both were stored as on, shuffle wins:
        // updateShuffleUi turns replay off before updateReplayUi reads it.
        updateShuffleUi();
        updateReplayUi();

        // initAdBanner has already run above, so a banner may still be attached inside the
        // container that is hidden here.
        if(SolnotoApp.getPlatform().equals("4pda") || !AdManager.enabled) {
            adContainer.setVisibility(View.GONE);
        }

        FlurryAgent.logEvent("OpenPlayer");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play state may have changed while the activity was paused. When playing,
        // updateTimeLabels also restarts the loop that onPause stopped; otherwise the loop stays
        // stopped until a start callback.
        if (service != null) {
            if(service.isPlaying()) {
                updateTimeLabels();
                runWhenConnected(true);
            } else {
                runWhenConnected(false);
            }
        }
        updateRingtoneButton();
        refreshTrackInfo();
    }

    @Override
    protected void onPause() {
        // Stops the self-rescheduling loop so it does not update views while the activity is not
        // in the foreground.
        stopProgressUpdates();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    private void initInfoButton() {
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCurrentActivity();
            }
        });
    }

    /**
     * Opens DetailsActivity for the current track, and does nothing when there is none. TRACK_ID
     * comes from the VK audio's g field in mode 1, only when g is non-zero, and from the track id
     * in mode 0; in other cases it is left out. A bound service is required, since service is used
     * without a null check.
     */
    protected void clearCurrentActivity() {
        Track track = service.getCurrentTrack();
        if (track != null) {
            Intent intent = new Intent(this, DetailsActivity.class);
            if (app2.getMode() == 1 && track.getSource() instanceof VKApiAudio) {
                VKApiAudio audioData = (VKApiAudio) track.getSource();
                if(audioData.g != 0) {
                    intent.putExtra("TRACK_ID", String.valueOf(((VKApiAudio) track.getSource()).g));
                }
            }
            if (app2.getMode() == 0) {
                intent.putExtra("TRACK_ID", track.getId());
            }
            intent.putExtra("TRACK_TITLE", track.getTitle());
            intent.putExtra("TRACK_ARTIST", track.getArtist().getName());
            intent.putExtra("TRACK_ARTIST_ID", track.getArtist().getId());
            startActivity(intent);
        }

    }


    /**
     * Clearing the background first keeps the previous track's image from staying up when the new
     * track has no covers, or when no track is returned.
     */
    private void refreshTrackInfo() {
        backgroundImage.setImageBitmap(null);
        if (service != null) {
            Track track = service.getCurrentTrack();
            if (track != null) {
                artistText.setText(track.getArtist().getName());
                trackNameText.setText(track.getTitle());
                // With covers, both views are passed to com.c.a.ac's a before the cover URL is
                // loaded into them. The transformed background is loaded only on
                // ICE_CREAM_SANDWICH or later, so older devices keep the background cleared above.
                // Without covers, only zayacImage gets the zayacplayer drawable.
                if (track.getCovers().size() > 0) {
                    com.c.a.ac.a(getApplicationContext())
                            .a(backgroundImage);
                    com.c.a.ac.a(getApplicationContext())
                            .a(zayacImage);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        com.c.a.ac.a(getApplicationContext()).a(track.getCoverUrl()).a(new ImageTransform()).a(backgroundImage);
                    }
                    com.c.a.ac.a(getApplicationContext()).a(track.getCoverUrl()).a(zayacImage);
                } else {
                    com.c.a.ac.a(getApplicationContext()).a(R.drawable.zayacplayer).a(zayacImage);
                }
            }
        }
    }

    @Override
    protected void onCoversLoaded() {
        // Reruns refreshTrackInfo once the superclass reports covers loaded, since an earlier pass
        // may have found no covers and shown the default image.
        super.onCoversLoaded();
        refreshTrackInfo();
    }

    /**
     * Cycles the replay modes off → repeat all (replay on, one off) → repeat one (both on) → off.
     * The leftover state, replayOne on without replay, also goes to off. For example, from
     * replay=true, one=false, a click sets both true and updateReplayUi shows replayOneText.
     */
    public void onReplayClick(View view) {
        boolean isReplay = app2.isReplay();
        boolean isReplayOne = app2.isReplayOne();

        if (isReplay && isReplayOne) {
            app2.setReplay(false);
            app2.setReplayOne(false);
        } else if (isReplay && !isReplayOne) {
            app2.setReplay(true);
            app2.setReplayOne(true);
        } else if (!isReplay && !isReplayOne) {
            app2.setReplay(true);
            app2.setReplayOne(false);
        } else {
            app2.setReplay(false);
            app2.setReplayOne(false);
        }

        updateReplayUi();
    }

    public void onShuffleClick(View view) {
        boolean isShuffle = !app2.isShuffle();
        app2.setShuffle(isShuffle);
        updateShuffleUi();
    }

    /**
     * Shows the shuffle button that matches app2 and keeps shuffle and replay from being on
     * together: turning shuffle on clears both replay flags. The call into updateReplayUi ends
     * there, because replay is already off and it takes its off branch.
     */
    protected void updateShuffleUi() {
        if (app2.isShuffle()) {
            shuffleOnButton.setVisibility(View.VISIBLE);
            shuffleOffButton.setVisibility(View.GONE);
            if (app2.isReplay() || app2.isReplayOne()) {
                app2.setReplay(false);
                app2.setReplayOne(false);
                updateReplayUi();
            }
        } else {
            shuffleOffButton.setVisibility(View.VISIBLE);
            shuffleOnButton.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of updateShuffleUi. With replay on, replayOneText shows only for repeat-one, and
     * shuffle is turned off; the nested updateShuffleUi then sees shuffle off and does not call
     * back.
     */
    private void updateReplayUi() {
        if (app2.isReplay()) {
            replayOnButton.setVisibility(View.VISIBLE);
            replayOffButton.setVisibility(View.GONE);

            if (app2.isReplayOne()) {
                replayOneText.setVisibility(View.VISIBLE);
            } else {
                replayOneText.setVisibility(View.GONE);
            }
            if (app2.isShuffle()) {
                app2.setShuffle(false);
                updateShuffleUi();
            }
        } else {
            replayOnButton.setVisibility(View.GONE);
            replayOneText.setVisibility(View.GONE);
            replayOffButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerClose() {
        this.finish();
    }

    @Override
    public void onBeforeStart() {
        refreshTrackInfo();
    }

    @Override
    public void onPlayerStart() {
        // View changes are posted to the UI thread; updateTimeLabels also restarts the progress
        // loop for the track that just started.
        runOnUiThread(new Runnable() {
            public void run() {
                runWhenConnected(true);
                updateTimeLabels();
                updateRingtoneButton();
            }
        });
    }

    @Override
    public void onPlayerPause() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Shows the cached trackPosition and trackDuration from the last loop run or start
                // instead of querying the service, and keeps the seek bar visible while paused.
                stopProgressUpdates();
                currentTimeText.setText(Utils.formatTime(trackPosition));
                currentTimeText.setVisibility(View.VISIBLE);
                totalTimeText.setText(Utils.formatTime(trackDuration));
                totalTimeText.setVisibility(View.VISIBLE);
                seekBar.setVisibility(View.VISIBLE);
                runWhenConnected(false);
            }
        });
    }

    @Override
    public void onPlayerStop() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Both labels reset to the zero_time string; the seek bar is left where it was.
                currentTimeText.setText(R.string.zero_time);
                totalTimeText.setText(R.string.zero_time);
            }
        });
        stopProgressUpdates();
        runWhenConnected(false);
    }

    @Override
    protected void onTrackInfoChanged() {
        updateRingtoneButton();
    }

    /**
     * Shared by every instance. The no-argument Handler binds to the looper of the thread on which
     * this class is initialized.
     */
    static Handler playerHandler = new Handler();

    /**
     * Samples the service once per interval: it caches the position, shows it and sets the seek
     * bar to the played percent. It reposts itself whether or not anything is playing, until
     * stopProgressUpdates removes it.
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            if (service != null && service.isPlaying()) {
                trackPosition = service.getCurrentPosition();
                currentTimeText.setText(Utils.formatTime(service.getCurrentPosition()));
                int progressPercent = computeProgressPercent(service.getCurrentPosition(), service.getDuration());
                seekBar.setProgress(progressPercent);
            }
            playerHandler.postDelayed(this, updateIntervalMs);
        }
    };

    public void startProgressUpdates() {
        // Removing the pending run first keeps at most one loop queued; duration and position are
        // cached only when the service is bound.
        stopProgressUpdates();
        seekBar.setVisibility(View.VISIBLE);

        if (service != null) {
            trackDuration = service.getDuration();
            trackPosition = service.getCurrentPosition();
        }

        if (playerHandler != null) {
            playerHandler.postDelayed(progressRunnable, updateIntervalMs);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the loop while the user drags, so a tick does not move the thumb under their
        // finger.
        stopProgressUpdates();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The released thumb position is read as a percent and turned into a whole-second offset
        // for seekTo. updateTimeLabels then restarts the loop but shows the trackPosition cached
        // before the seek until the next tick. Any exception is passed to ErrorReporter and does
        // not propagate.
        stopProgressUpdates();
        try {
            trackDuration = service.getDuration();
            totalTimeText.setText(Utils.formatTime(trackDuration));
            int seekToMs = computeSeekPosition(seekBar.getProgress(), trackDuration);
            service.seekTo(seekToMs);
            seeking = true;
            updateTimeLabels();
        } catch (Exception e) {
            ErrorReporter.report(this, e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only for changes this activity handles itself; a newly selected banner is attached
        // to adContainer again.
        super.onConfigurationChanged(newConfig);
        initAdBanner();
    }

    /**
     * Show ad banner to user in the player activity.
     */
    private void initAdBanner() {
        // A null result attaches nothing. With this activity as listener, onBannerLoaded can later
        // attach whatever selectBanner picks for the loaded banner.
        adBanner = AdManager.selectBanner(null);
        if(adBanner != null) {
            adBanner.setListener(this);
            adBanner.attach(this, adContainer);
        }
    }

    @Override
    public void onBannerLoaded(AdBanner banner) {
        adBanner = AdManager.selectBanner(banner);
        if(adBanner != null) {
            adBanner.setListener(this);
            adBanner.attach(this, adContainer);
        }
    }


    public void updateTimeLabels() {
        // Needs a bound service, because getDuration is called without a check. Shows the cached
        // position with a fresh duration, cancels and drops countDownTimer if it is set, and
        // restarts the loop.
        currentTimeText.setText(Utils.formatTime(trackPosition));
        totalTimeText.setText(Utils.formatTime(service.getDuration()));
        totalTimeText.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startProgressUpdates();
    }

    private CountDownTimer countDownTimer;

    // Percentage of the track played, computed from whole seconds.
    public int computeProgressPercent(final long trackPosition, final long trackDuration) {
        Double done = 0.0d;
        // Example: position 86 400 ms and duration 215 500 ms give 86 / 215 = 0.4 → 40. A duration
        // under one second makes dur 0; 0/0 is NaN, which intValue turns into 0, and a non-zero
        // pos gives Infinity, which becomes Integer.MAX_VALUE.
        int pos = (int) (trackPosition / 1000);
        int dur = (int) (trackDuration / 1000);
        done = (pos / (double) dur) * 100.0;
        return done.intValue();
    }

    public int computeSeekPosition(final int percentDone, final int duration) {
        int repo = 0;
        // The reverse of computeProgressPercent: the duration is cut to whole seconds, scaled and
        // truncated, so the result is a multiple of 1000. Example: 40 % of 215 500 ms → 215 × 0.4
        // = 86.0 → 86 000 ms. A duration under one second gives 0.
        double doneDuration = ((double) (duration / 1000)) * (percentDone / 100.0);
        repo = (int) doneDuration;
        return repo * 1000;
    }

    final void stopProgressUpdates() {
        if (playerHandler != null) {
            playerHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public View makeView() {
        // ViewFactory callback: each child the switcher creates is an ImageView scaled FIT_CENTER.
        ImageView i = new ImageView(this);
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return i;
    }

    public void onNextClick(View view) {
        if (service != null) {
            // Next follows the service's settings-based order. Both next and previous ignore taps
            // when no service is bound.
            service.playNextBySettings();
        }
    }

    public void onPrevClick(View view) {
        if (service != null) {
            service.playPrevious();
        }
    }

    public void onTogglePlayClick(View view) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isPlaying is read right after the toggle so the buttons show the new state.
                if (service != null) {
                    service.togglePlayPause();
                    runWhenConnected(service.isPlaying());
                }

            }
        });
    }

    final void runWhenConnected(boolean isPlaying) {
        // Shows pause while playing and play otherwise, and stores the state as a Boolean tag on
        // playButton.
        if (isPlaying) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
        playButton.setTag(isPlaying);
    }

    public void onBackMode(View view) {
        onBackPressed();
    }

    final void updateRingtoneButton() {
        // Refreshed on resume, on player start and when track info changes.
        boolean shouldVisible = hasTrackLink();
        ringtoneButton.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
    }

    public void showSubscribeActivity(View v) {
        this.startActivity(new Intent(this, BillingActivity.class));
    }

}
