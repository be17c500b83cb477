/*
 * Wraps an ExoPlayer that plays a media URL chosen from a primary and a fallback VASTMedia, and
 * exposes the PlayerContract states (PREPARE, BUFFERING, READY, PLAYING, PAUSED, STOPPED, ERROR)
 * to listeners. The constructor builds the ExoPlayer and delays startup by a fixed amount.
 * prepare() then picks the URL, builds an HLS or progressive source and enters PREPARE. ExoPlayer
 * events arrive through PlayerListener.onEvents and are routed into the MediaPlayer-style
 * onPrepared, onCompletion and onError methods, which drive setState. While PLAYING, a Timer task
 * reports position and duration every interval milliseconds through the handler captured when the
 * timer starts, and releaseAll detaches listeners and frees the ExoPlayer and Timer.
 */
package fenvelia.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.pelrorio.vast.model.VASTMedia;

import app.config3.ConnectionUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * It implements the MediaPlayer listener interfaces, but in the shown code those methods are
 * called from PlayerListener with a null MediaPlayer, not by a MediaPlayer.
 */
public class ExoAdPlayer implements PlayerContract, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Period in milliseconds between progress reports while playing; the first report is scheduled
     * with no delay.
     */
    private final long interval = 500;
    private static final String TAG = "Fenvelia." + ExoAdPlayer.class.getSimpleName();
    protected Context context;
    private String tagSuffix;
    private String logTag;
    private PlayerContract.PlaybackState state;
    private boolean loop = false;
    private float volume;
    /**
     * Chooses the source type from the last path segment only: ".../master.m3u8" gives an
     * HlsMediaSource with chunkless preparation, while ".../clip.mp4" gives a
     * ProgressiveMediaSource. Both share one HTTP data source factory and one load error policy.
     */
    @OptIn(markerClass = UnstableApi.class)
    private MediaSource createMediaSource(String url) {
        Uri uri = Uri.parse(url);
        DefaultHttpDataSource.Factory dataFactory = new DefaultHttpDataSource.Factory();
        // The argument is the minimum loadable retry count, applied to whichever source type is
        // built.
        DefaultLoadErrorHandlingPolicy errorHandlingPolicy = new DefaultLoadErrorHandlingPolicy(3);
        // The query string is not part of the path, so a URL ending "?format=m3u8" still takes the
        // progressive branch.
        if (uri.getLastPathSegment().contains("m3u8")) {
            DefaultHlsExtractorFactory extractorFactory = new DefaultHlsExtractorFactory();
            return new HlsMediaSource.Factory(dataFactory)
                    .setAllowChunklessPreparation(true)
                    .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                    .setExtractorFactory(extractorFactory)
                    .createMediaSource(MediaItem.fromUri(url));
        } else {
            return new ProgressiveMediaSource.Factory(dataFactory)
                    .setLoadErrorHandlingPolicy(errorHandlingPolicy)
                    .createMediaSource(MediaItem.fromUri(url));
        }
    }
    private VASTMedia primaryMedia;
    private VASTMedia fallbackMedia;
    private boolean useSecondary;
    /**
     * Evaluated anew on each call, so prepare() and the URL logged by onError each use the answer
     * ConnectionUtil gives at that moment.
     */
    private String selectUrl() {
        if (ConnectionUtil.shouldUsePrimary(context)) return primaryMedia.b;
        else return fallbackMedia.b;
    }
    private PlayerContract.PlayerListener stateListener;
    private PlayerContract.CompletionListener progressListener;
    private final int maxRetries;
    private final int retryCount;
    private boolean playWhenReady;
    /**
     * Start position in milliseconds that prepare() seeks to before preparing; it starts at 0 and
     * setMedia resets it to 0.
     */
    private int seekPosition;
    @Override
    public void setMuted(boolean muted) {

    }

    /**
     * The work is posted to the main looper, so it runs later on the main thread rather than
     * inside this call.
     */
    @Override
    public void dispose() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new PlaybackProgressTask(this));

    }
    /**
     * ExoPlayer's millisecond duration narrowed to int; it needs the ExoPlayer, so it is not
     * usable after releaseAll has nulled it.
     */
    @Override
    public int getDuration() {
        return (int)this.player.getDuration();
    }
    /**
     * Current position in milliseconds, narrowed to int like getDuration and with the same need
     * for a live ExoPlayer.
     */
    @Override
    public int getPosition() {
        return (int)this.player.getCurrentPosition();
    }
    @Override
    public PlayerContract.PlaybackState getState() {
        return this.state;
    }

    /**
     * Stores the media and listeners, then builds the ExoPlayer with a 1000 ms start delay. The
     * completionListener argument, typed ErrorListener, is the one finish() notifies through
     * onComplete.
     */
    @OptIn(markerClass = UnstableApi.class)
    public ExoAdPlayer(
            Context context,
            VASTMedia primaryMedia,
            VASTMedia fallbackMedia,
            boolean useSecondary,
            boolean playWhenReady,
            int retryCount,
            PlayerContract.PlayerListener stateListener,
            PlayerContract.CompletionListener progressListener,
            PlayerContract.ErrorListener completionListener
    ) {
        this.context = context;
        this.playWhenReady = playWhenReady;
        this.retryCount = retryCount;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completionListener = completionListener;
        this.primaryMedia = primaryMedia;
        this.fallbackMedia = fallbackMedia;
        this.useSecondary = useSecondary;
        // Null rather than a contract state, so whichever state is set first counts as a change
        // and reaches the listener.
        this.state = null;
        this.volume = 1f;
        maxRetries = 5;
        initPlayer(1000);
    }

    /**
     * Same-state calls are ignored. onStateChanged runs before the field is updated, so getState()
     * still returns the previous state during it, and the listener is told last.
     */
    protected void setState(PlayerContract.PlaybackState state) {
        if (this.state != state) {
            onStateChanged(this.state, state);
            this.state = state;
            if (this.stateListener != null) this.stateListener.onStateChanged(state);
        }
    }

    /**
     * Stops progress reporting and sets STOPPED before notifying completion. STOPPED also keeps a
     * later ExoPlayer STATE_IDLE event from being turned into an error.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void finish() {
        stopProgressTimer();
        setState(PlayerContract.PlaybackState.STOPPED);
        if (this.completionListener != null) {
            this.completionListener.onComplete();
        }
    }

    /**
     * Re-prepares the existing ExoPlayer from position 0 with the new media. The new playWhenReady
     * is read only by onPrepared; the ExoPlayer's own flag is not changed here.
     */
    public void setMedia(VASTMedia primaryMedia, VASTMedia fallbackMedia, boolean useSecondary, boolean playWhenReady) {
        this.primaryMedia = primaryMedia;
        this.fallbackMedia = fallbackMedia;
        this.useSecondary = useSecondary;
        this.playWhenReady = playWhenReady;
        seekPosition = 0;
        prepare();
    }

    /**
     * Empty hook for subclasses, called by reportProgress just before the progress listener with
     * position and duration in milliseconds.
     */
    protected void onProgress(int position, int duration) {

    }

    /**
     * Entering PLAYING sends one progress report at once, ahead of the timer's first run.
     */
    protected void onStateChanged(PlayerContract.PlaybackState previousState, PlayerContract.PlaybackState currentState) {
        if (currentState == PlayerContract.PlaybackState.PLAYING) {
            reportProgress();
        }
    }

    /**
     * finish() sets STOPPED first; with loop set, restart(false) then accepts STOPPED, returns to
     * READY and seeks to 0 without playing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        finish();
        if (this.loop) {
            restart(false);
        }
    }

    /**
     * Logs the URL selectUrl gives now, stops progress reporting and sets ERROR; the MediaPlayer
     * and the two codes are not read.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        String url = selectUrl();
        Log.e(TAG, String.format("onError, url: %s", url));
        stopProgressTimer();
        setState(PlayerContract.PlaybackState.ERROR);
        return false;
    }

    /**
     * Runs on every ExoPlayer STATE_READY, including after a rebuffer. Example: while PLAYING,
     * ExoPlayer rebuffers and the state goes to BUFFERING, then READY here.
     * player.getPlayWhenReady() is true because play() called player.play(), so play() accepts
     * READY, returns to PLAYING and restarts the timer.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // After releaseAll the ExoPlayer is null, and a late READY is ignored.
        if (player == null) return;
        // Must be read before setState(READY) overwrites the state.
        boolean wasBuffering = this.state == PlayerContract.PlaybackState.BUFFERING;
        this.setState(PlayerContract.PlaybackState.READY);
        if (playWhenReady || (wasBuffering && player.getPlayWhenReady())) play();
    }

    /**
     * TimerTask scheduled by startProgressTimer; it holds its owner strongly, and
     * stopProgressTimer cancels it to end the reports.
     */
    static class ProgressTask extends TimerTask {
        final ExoAdPlayer owner;

        ProgressTask(final ExoAdPlayer owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Progress is reported on the handler's thread, not the timer thread
            owner.handler.post(new PlaybackCallbackTask(this));
        }

        /**
         * Static entry point that delivers one progress report for the owning player.
         */
        public static void tick(final ProgressTask self) {
            self.owner.reportProgress();
        }
    }

    /**
     * Position and duration are read separately for the hook and for the listener, so the two
     * calls can see slightly different positions. The null checks make it do nothing once
     * releaseAll has cleared the player.
     */
    @OptIn(markerClass = UnstableApi.class)
    final void reportProgress() {

        if (this.player != null) this.onProgress((int)this.player.getCurrentPosition(), (int)this.player.getDuration());

        if (this.progressListener != null && this.player != null) {
            this.progressListener.onProgress((int)this.player.getCurrentPosition(), (int)this.player.getDuration());
        }
    }

    /**
     * Created once, lazily, by startProgressTimer on the thread that first starts playback;
     * ProgressTask.run posts to it.
     */
    Handler handler;
    /**
     * Created only by initPlayer with a positive delay; startProgressTimer schedules on it and
     * releaseAll cancels it.
     */
    Timer timer;
    /**
     * The one scheduled ProgressTask, or null when reporting is stopped.
     */
    TimerTask progressTask;

    /**
     * Builds the ExoPlayer with a track selector capped to SD video and a default load control,
     * then attaches PlayerListener. It also copies playWhenReady into ExoPlayer, so ExoPlayer can
     * start by itself once ready.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void initPlayer(long start) {

        DefaultTrackSelector.Parameters defaultParameters;
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);

        defaultParameters = trackSelector.buildUponParameters().setMaxVideoSizeSd().build();
        trackSelector.setParameters(defaultParameters);
        this.player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        player.addListener(new PlayerListener());
        player.setPlayWhenReady(playWhenReady);

        // With start above 0, a PlaybackStartTask is posted to the main looper start milliseconds
        // later and prepare() is not called here; otherwise prepare() runs at once. The Timer
        // exists only in the first branch.
        if (start > 0) {
            timer = new Timer();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PlaybackStartTask(this), start);
        }
        else {
            this.prepare();
        }
    }

    /**
     * Sets PREPARE before building the source, so listeners see it even if preparation fails. The
     * source is set first, then the seek to seekPosition is queued, then loading starts from that
     * point. Only IllegalStateException becomes ERROR; other exceptions propagate.
     */
    @OptIn(markerClass = {UnstableApi.class})
    private void prepare() {
        String url = selectUrl();
        setState(PlayerContract.PlaybackState.PREPARE);
        MediaSource mediaSource;
        try {
            mediaSource = createMediaSource(url);
            this.player.setMediaSource(mediaSource);
            this.player.seekTo(seekPosition);
            this.player.prepare();
        } catch (IllegalStateException e) {
            Log.e(logTag, "Fail to prepare mp3", e);
            setState(PlayerContract.PlaybackState.ERROR);
        }
    }

    /**
     * Set to null by releaseAll, which onPrepared and reportProgress check for.
     */
    @OptIn(markerClass = UnstableApi.class)
    protected ExoPlayer player;

    public static void prepareNow(ExoAdPlayer player) {
        player.prepare();
    }

    /**
     * Listeners are cleared first, so the stop() below and any later events notify nobody. stop()
     * acts only in PLAYING or PAUSED. The ExoPlayer is released, and the Timer is cancelled,
     * purged and dropped.
     */
    public static void releaseAll(ExoAdPlayer player) {
        player.stateListener = null;
        player.progressListener = null;
        player.completionListener = null;
        player.stop();
        if (player.player != null) {
            player.player.release();
            player.player = null;
        }
        if (player.timer != null) {
            player.timer.cancel();
            player.timer.purge();
            player.timer = null;
        }
    }

    /**
     * Cancels any previous task before scheduling a new one, so only one ProgressTask is scheduled
     * at a time. It first runs at once, then every interval ms. new Handler() binds to the calling
     * thread's looper on first use.
     */
    private void startProgressTimer() {

        if (handler == null) handler = new Handler();

        stopProgressTimer();
        progressTask = new ProgressTask(this);
        timer.schedule(progressTask, 0, interval);
    }

    /**
     * Cancels only the task and keeps the Timer for the next startProgressTimer; with no task it
     * does nothing.
     */
    private void stopProgressTimer() {

        if (this.progressTask != null) {
            this.progressTask.cancel();
            this.progressTask = null;
        }
    }

    /**
     * Only PAUSED or READY may start playback; any other state, BUFFERING and PLAYING included,
     * returns with no effect. PLAYING is set before player.play(), so onStateChanged sends the
     * first report, and the timer takes over after that.
     */
    public void play() {
        if (this.state != PlayerContract.PlaybackState.PAUSED && this.state != PlayerContract.PlaybackState.READY) {
            return;
        }
        setState(PlayerContract.PlaybackState.PLAYING);

        player.play();
        startProgressTimer();
    }

    /**
     * The timer stops in every state, but the ExoPlayer is paused and PAUSED set only from
     * PLAYING.
     */
    @Override
    public void pause() {

        stopProgressTimer();

        if (this.state == PlayerContract.PlaybackState.PLAYING) {
            player.pause();
            setState(PlayerContract.PlaybackState.PAUSED);
        }
    }

    public void setTag(final String tag) {
        this.tagSuffix = tag;
        // A null or empty tag uses the base tag. For example, "mid" gives "Fenvelia.ExoAdPlayer.mid".
        this.logTag = (tag == null || tag.isEmpty() ? TAG : TAG + '.' + tag);
    }

    /**
     * Shares play()'s state gate, so it resumes only from PAUSED or READY.
     */
    @Override
    public void resume() {
        play();
    }

    /**
     * Seeks to 0 only in PLAYING or PAUSED and leaves the state unchanged.
     */
    @Override
    public void rewind() {
        if (this.state == PlayerContract.PlaybackState.PLAYING || this.state == PlayerContract.PlaybackState.PAUSED) {
            player.seekTo(0);
        }
    }

    public void setProgressListener(PlayerContract.CompletionListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Passes the value to ExoPlayer unchanged; ExoPlayer expects a volume from 0 to 1.
     */
    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume);
    }

    /**
     * The timer stops in any state, while player.stop() and STOPPED apply only from PLAYING or
     * PAUSED. STOPPED is what the STATE_IDLE branch checks before reporting an error.
     */
    @Override
    public void stop() {
        stopProgressTimer();

        if (this.state == PlayerContract.PlaybackState.PLAYING || this.state == PlayerContract.PlaybackState.PAUSED) {
            player.stop();
            setState(PlayerContract.PlaybackState.STOPPED);
        }
    }

    /**
     * Notified by finish() through onComplete and cleared by releaseAll.
     */
    private @Nullable PlayerContract.ErrorListener completionListener;

    public void setStateListener(PlayerContract.PlayerListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Refused in ERROR or PREPARE. Otherwise it forces READY, seeks to 0 and, with autoplay, calls
     * play(), which READY satisfies.
     */
    public void restart(boolean autoplay) {
        if (this.state == PlayerContract.PlaybackState.ERROR || this.state == PlayerContract.PlaybackState.PREPARE) {
            return;
        }
        setState(PlayerContract.PlaybackState.READY);
        player.seekTo(0);
        if (autoplay) play();
    }

    /**
     * Only onEvents does work; the other callbacks are empty. Each batch of ExoPlayer events goes
     * either to handlePlaybackState or to handleError.
     */
    @UnstableApi
    private class PlayerListener implements Player.Listener{

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracks) {
        }

        @Override
        public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        /**
         * Maps ExoPlayer states onto the wrapper: READY goes through onPrepared, BUFFERING sets
         * BUFFERING, ENDED goes through onCompletion, and IDLE goes through onError unless the
         * state is STOPPED.
         */
        public void handlePlaybackState(int playbackState) {
            switch (playbackState){
                case Player.STATE_READY:
                {
                    // For each text renderer, the last track of the last non-empty group is forced
                    // on. Example: groups holding 2 and 0 tracks leave trackGroupIndex 0 and
                    // trackIndex 1, so group 0, track 1 is selected. A renderer whose groups are
                    // all empty keeps -1 and is skipped.
                    DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
                    final MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
                    if(trackInfo != null) {
                        // Loop through all the renderers, enabling the text ones
                        for (int rendererIndex = 0; rendererIndex < trackInfo.getRendererCount(); rendererIndex++) {
                            if (trackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT) {
                                continue;
                            }
                            TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);

                            // If there are no tracks for a renderer, dont do anything
                            if (trackGroups == null) {
                                continue;
                            }

                            int trackGroupIndex = -1;
                            int trackIndex = -1;
                            // Loop through all track groups for the renderer
                            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                                TrackGroup trackGroup = trackGroups.get(groupIndex);

                                // Loop through all tracks for the track group; the last one is kept
                                for (int tempTrackIndex = 0;
                                     tempTrackIndex < trackGroup.length;
                                     tempTrackIndex++) {
                                    trackGroupIndex = groupIndex;
                                    trackIndex = tempTrackIndex;
                                }
                            }

                            // no matching track found
                            if (trackGroupIndex == -1) continue;

                            // Any earlier override is cleared and the renderer enabled before the
                            // new override. Parameters are applied after each text renderer, and
                            // the builder keeps the changes made for earlier renderers.
                            builder.clearSelectionOverride(rendererIndex, trackGroups);
                            builder.setRendererDisabled(rendererIndex, false);

                            builder.setSelectionOverride(
                                    rendererIndex,
                                    trackGroups,
                                    new DefaultTrackSelector.SelectionOverride(
                                            trackGroupIndex, trackIndex)
                            );
                            trackSelector.setParameters(builder.build());
                        }
                    }
                    // Runs on every READY, whether or not a text track was selected.
                    ExoAdPlayer.this.onPrepared(null);
                }
                break;
                case Player.STATE_BUFFERING:
                {
                    // Also reached in the middle of playback; onPrepared reads BUFFERING to decide
                    // whether to resume.
                    ExoAdPlayer.this.setState(PlayerContract.PlaybackState.BUFFERING);
                }
                break;
                case Player.STATE_ENDED:
                {
                    // ENDED sets STOPPED via finish(), then the completion listener runs.
                    ExoAdPlayer.this.onCompletion(null);
                }
                break;
                // A move to STATE_IDLE other than after stop() is reported through onError, so
                // the wrapper state becomes ERROR.
                case Player.STATE_IDLE:
                {
                    if (ExoAdPlayer.this.state != PlayerContract.PlaybackState.STOPPED) {
                        ExoAdPlayer.this.onError(null, 0, 0);
                    }
                }
                break;
            }
        }

        /**
         * The stack trace is printed only when ExoPlayer supplies an error; onError runs either
         * way.
         */
        public void handleError(@Nullable PlaybackException error) {
            if (error != null) {
               error.printStackTrace();
            }
            ExoAdPlayer.this.onError(null, 0, 0);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        }

        @Override
        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        }

        @Override
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        }

        @Override
        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {
        }

        @Override
        public void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override
        public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
        }

        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
        }

        @Override
        public void onCues(@NonNull List<Cue> cues) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
        }

        @Override
        public void onAvailableCommandsChanged(@NonNull Player.Commands availableCommands) {
        }

        /**
         * Logs every batch. The state-change branch wins when both flags arrive together. A
         * playback error moves ExoPlayer to STATE_IDLE, so the IDLE case still calls onError
         * unless the state is STOPPED.
         */
        @Override
        public void onEvents(@NonNull Player player, Player.Events events) {
            Log.i(TAG, "onEvents, events: " + events);
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                handlePlaybackState(player.getPlaybackState());
            } else if (events.contains(Player.EVENT_PLAYER_ERROR)) {
                handleError(player.getPlayerError());
            }
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    }
    /**
     * Created in initPlayer and read by PlayerListener on each READY to adjust text tracks.
     */
    @OptIn(markerClass = UnstableApi.class)
    @SuppressWarnings({"deprecation"})
    private DefaultTrackSelector trackSelector;

}
