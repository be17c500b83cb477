/*
 * Wraps an Android MediaPlayer that plays a URL and tracks its life cycle in a PlaybackState.
 * initPlayer builds and configures the MediaPlayer, then starts a thread that reaches
 * prepareSource through PrepareTask and startPrepare. prepareSource sets the source and calls
 * prepareAsync under a five-second timeout. After that, the MediaPlayer callbacks drive the state:
 * onPrepared moves it to READY and can autoplay, onCompletion moves it to STOPPED, and onError
 * moves it to ERROR. Entering PLAYING starts a Handler loop that reports progress once a second
 * while the media plays. setSource replaces the MediaPlayer and dispose releases it.
 */
package fenvelia.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerBase implements PlayerContract, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    protected MediaPlayer mediaPlayer;
    protected Context context;

    private static final String TAG = "Fenvelia." + VideoPlayerBase.class.getSimpleName();
    /**
     * Set only by setTag and used as the tag of every error log.
     */
    private String logTag;
    private String url;
    private String tag;
    private boolean autoPlay;
    private PlaybackState state;
    private PlayerListener stateListener;
    private CompletionListener progressListener;
    private ErrorListener completeListener;
    /**
     * Stored so that initPlayer applies it again to the new MediaPlayer that setSource creates.
     */
    private float volume;
    private boolean looping = false;

    private Handler handler;

    /**
     * Values other than STREAM_NOTIFICATION end up as the music stream; see configureAudio.
     */
    private final int streamType;
    private final int prepareTimeoutSeconds = 5;


    public static void startPrepare(VideoPlayerBase player) {
        player.prepareSource();
    }

    public static void startProgressUpdates(VideoPlayerBase player) {
        player.updateProgress();
    }

    public VideoPlayerBase(Context context, String url, boolean autoPlay) {
        this(context, url, autoPlay, AudioManager.STREAM_MUSIC, null, null, null);
    }

    public VideoPlayerBase(
            Context context,
            String url,
            boolean autoPlay,
            int streamType,
            PlayerListener stateListener,
            CompletionListener progressListener,
            ErrorListener completeListener) {
        this.context = context;
        this.url = url;
        this.autoPlay = autoPlay;
        this.streamType = streamType;
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;
        this.state = null;
        this.volume = 1;

        // Preparation starts on another thread, so the constructor may return before the state
        // reaches PREPARE.
        initPlayer();
    }

    public void setStateListener(PlayerListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setProgressListener(CompletionListener progressListener) {
        this.progressListener = progressListener;
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        configureAudio();
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        Thread initTask = new Thread(
            new PrepareTask(this)
        );
        initTask.start();
    }

    private void prepareSource() {
        setState(PlaybackState.PREPARE);

        // The local copy lets the timeout tell whether setSource or dispose has since replaced or
        // cleared the field.
        final MediaPlayer preparing = mediaPlayer;
        try {
            if (preparing == null) {
                return;
            }
            preparing.setDataSource(url);
            // Returns at once; onPrepared or onError reports the outcome later.
            preparing.prepareAsync();

            Timer timer = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    // Fires after 5 * 1000 = 5000 ms and acts only if the state is still PREPARE
                    // and the same MediaPlayer is still current.
                    if (state == PlaybackState.PREPARE && mediaPlayer == preparing) {
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        Log.e(logTag, "MediaPlayer timeout for prepare, url: " + url);
                        setState(PlaybackState.ERROR);
                    }
                }
            };
            timer.schedule(tt, prepareTimeoutSeconds * 1000);
        } catch (IOException | IllegalStateException e) {
            Log.e(logTag, "Fail to prepare mp3", e);
            setState(PlaybackState.ERROR);
        }
    }

    private void configureAudio() {
        AudioAttributes attributes;

        // Only the notification stream keeps its type; any other value, including the default,
        // becomes STREAM_MUSIC with music content.
        if (streamType == AudioManager.STREAM_NOTIFICATION) {
            attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(streamType)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
        } else {
            attributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        }

        mediaPlayer.setAudioAttributes(attributes);
    }

    private void updateProgress() {
        // The loop ends by itself: once the media is not playing, no new task is posted.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            ProgressTask task = new ProgressTask(this);
            if (handler == null) {
                // The no-argument Handler binds to the Looper of the first thread that gets here,
                // and later ticks run on that thread.
                handler = new Handler();
            }
            handler.postDelayed(task, 1000);
            // Progress goes to the overridable onProgress hook first and then to the listener.
            onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());

            if (progressListener != null) {
                progressListener.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
        }
    }

    @Override
    public PlaybackState getState() {
        return this.state;
    }

    @Override
    public void pause() {
        if (state != PlaybackState.PLAYING) {
            return;
        }

        mediaPlayer.pause();
        setState(PlaybackState.PAUSED);
    }

    @Override
    public void rewind() {
        if (state != PlaybackState.PLAYING && state != PlaybackState.PAUSED) {
            return;
        }
        // The position goes back to 0, and the playing or paused state is kept.
        mediaPlayer.seekTo(0);
    }

    @Override
    public void setMuted(boolean status) {
    }

    @Override
    public void setVolume(float value) {
        this.volume = value;

        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void stop() {
        if (state != PlaybackState.PLAYING && state != PlaybackState.PAUSED) {
            return;
        }
        mediaPlayer.stop();
        setState(PlaybackState.STOPPED);
    }

    @Override
    public int getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public void dispose() {
        // Listeners are cleared first, so the stop below and any later callbacks notify no one.
        this.stateListener = null;
        this.progressListener = null;
        this.completeListener = null;

        stop();

        if (mediaPlayer != null) {
            MediaPlayer tempPlayer = mediaPlayer;
            // Clearing the field before release makes a pending prepare timeout see a different
            // player and do nothing.
            mediaPlayer = null;
            tempPlayer.setOnPreparedListener(null);
            tempPlayer.setOnCompletionListener(null);
            tempPlayer.setOnErrorListener(null);
            tempPlayer.reset();
            tempPlayer.release();
        }
    }

    protected void setState(PlaybackState state) {
        Objects.toString(state);

        if (this.state == state) {
            return;
        }

        // The hook runs before the field changes, so it still sees the old state.
        onStateChanged(this.state, state);

        this.state = state;

        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    protected void onStateChanged(PlaybackState oldState, PlaybackState newState) {
        switch (newState) {
            case PLAYING:
                updateProgress();
                break;
        }
    }

    protected void onProgress(int position, int duration) {
    }


    @Override
    public void onCompletion(MediaPlayer player) {
        // finish reports STOPPED and completion; with looping on, restart(false) then returns to
        // READY at position 0 without starting playback.
        finish();
        if (looping) {
            restart(false);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.e(logTag, String.format("onError, url: %s", url));
        setState(PlaybackState.ERROR);
        // Returning false marks the error as unhandled, and MediaPlayer then calls onCompletion,
        // so ERROR is followed by STOPPED and the completion listener.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (player == null) {
            return;
        }

        setState(PlaybackState.READY);

        if (autoPlay) {
            play();
        }
    }

    public void finish() {
        setState(PlaybackState.STOPPED);

        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public void play() {
        Objects.toString(state);
        if (state != PlaybackState.PAUSED && state != PlaybackState.READY) {
            return;
        }
        // start comes before setState, so the PLAYING hook finds the MediaPlayer already playing
        // and its progress loop begins.
        mediaPlayer.start();
        setState(PlaybackState.PLAYING);
    }

    public void resume() {
        play();
    }

    public void restart(boolean startPlay) {
        // Ignored while preparing or after an error; from any other state, including STOPPED, it
        // goes back to READY at the start.
        if (state != PlaybackState.ERROR && state != PlaybackState.PREPARE) {
            setState(PlaybackState.READY);
            mediaPlayer.seekTo(0);

            if (startPlay) {
                play();
            }
        }
    }

    public void setSource(String url, boolean autoPlay) {
        this.url = url;
        this.autoPlay = autoPlay;

        if (mediaPlayer != null) {
            // The old player is released here, and a new one is built and prepared on a new
            // thread; the state stays as it is until that thread sets PREPARE.
            mediaPlayer.release();
        }
        mediaPlayer = null;
        initPlayer();
    }

    public void setTag(String tag) {
        this.tag = tag;

        // A null or empty tag falls back to the class tag; tag "x" gives
        // "Fenvelia.VideoPlayerBase.x".
        logTag = tag == null || tag.isEmpty() ? TAG : TAG + "." + this.tag;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
