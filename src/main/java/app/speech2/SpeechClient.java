/*
 * Runs one speech-recognition session by streaming audio from an input stream to a websocket and
 * reporting progress to a RecognitionListener. Session state changes happen in inner Runnables
 * posted to a main-looper Handler, while the websocket and audio callbacks only post tasks and set
 * the volatile finished flag. StartTask opens the websocket, then builds and starts the audio
 * pipeline; each transcript reschedules a timeout check that can move the session to searching.
 * FinishTask, FailTask or AbortTask then tear everything down and hand the built result to the
 * listener. Once finished is true, postDelayed drops every later task.
 */
package app.speech2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import audio.AudioStreamer;
import logging.DebugLog;
import app.speech.RecognitionListener;
import app.speech.RecognitionResult;
import app.speech.SpeechRecognizer;
import app.speech.State;
import app.voice.VoiceResult;
import app.voice.VoiceTranscript;
import websocket.ConnectConfig;
import websocket.WebSocketClient;
import websocket.WebSocketFactory;

import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

public class SpeechClient extends SpeechRecognizer {

    // Static members
    private static boolean enableLogging;

    // Final members
    private final InputStream audioInputStream;
    /**
     * Connection settings derived from the builder; describe reads its URI and mode.
     */
    private final ConnectConfig config;
    private final boolean compressAudio;
    /**
     * Bound to the main looper, so posted tasks run one at a time on the main thread; the inner
     * tasks touch the non-volatile fields only from there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioStreamer.ErrorListener streamerListener;
    /**
     * One instance shared by every pipeline this client builds; it sits beside the queue sink as a
     * second consumer of audio buffers.
     */
    private final AudioBufferSink bufferSink;
    private final WebSocketClient.WebSocketListener recognizerListener;
    // Mutable members
    private Runnable timeoutTask;
    private WebSocketClient webSocketClient;
    private AudioStreamer pipeline;
    /**
     * What ended audio capture: LOCAL, SERVER or MANUAL as set here; null until setEndSource runs,
     * and copied into the result by FinishTask and FailTask.
     */
    private volatile RecognitionResult.Trigger trigger;
    /**
     * Cleared by resetListener; each place that calls the listener checks it for null first.
     */
    private RecognitionListener listener;
    /**
     * elapsedRealtime taken by StartTask; stays 0 until then.
     */
    private long startTime;
    /**
     * Window in ms used both as ResultTask's delay before the timeout check and as the gap
     * threshold in checkVadTimeout; 0 makes that check act at once.
     */
    private long serverVadWindow;
    private RecognitionResult.Builder resultBuilder;
    /**
     * Written only through setState; checkVadTimeout and SearchTask act only while it is
     * STATE_STARTED.
     */
    private volatile State state = State.STATE_INIT;
    /**
     * Never cleared once true, so after a terminal event this client posts nothing more.
     */
    private volatile boolean finished;
    /**
     * Compared against session-relative time in checkVadTimeout; only the constructor assigns it,
     * setting it to 0.
     */
    private volatile long lastVadTime;
    private String inputLanguageEnglishName;
    private String inputLanguageIetfTag;

    /**
     * Creates the callback objects first, then copies builder settings; the static enableLogging
     * is overwritten by every new instance, so all instances share the last value.
     */
    public SpeechClient(Builder builder) {
        serverVadWindow = 0;
        bufferSink = new AudioBufferSink();
        lastVadTime = 0;
        recognizerListener = new WebSocketClient.WebSocketListener() {
            @Override
            public void onError(String message, Throwable reason) {
                if (debugEnabled) {
                    DebugLog.log();
                }
                FailTask failTask = new FailTask(reason, RecognitionResult.ErrorType.NETWORK);
                post(failTask);
                // Set only after posting: postDelayed checks finished, so setting it first would
                // discard this FailTask.
                finished = true;
            }

            @Override
            public void onAudioStop() {
                // The server reported the end of audio; ServerReadyTask decides whether to start
                // searching.
                post(new ServerReadyTask());
            }

            @Override
            public void onDisconnect() {
                if (debugEnabled) {
                    DebugLog.log();
                }
                FailTask failTask = new FailTask(new TimeoutException(), RecognitionResult.ErrorType.TIMEOUT);
                post(failTask);
                finished = true;
            }

            @Override
            public void onTranscript(VoiceTranscript transcript) {
                // Intermediate transcripts leave finished unset, so the session keeps running
                // while the timeout check is rescheduled.
                ResultTask resultTask = new ResultTask(transcript);
                post(resultTask);
            }

            @Override
            public void onResult(VoiceResult result, String payload) {
                if (debugEnabled) {
                    DebugLog.log();
                }
                FinishTask resultTask = new FinishTask(result, payload);
                post(resultTask);
                // Set after posting, as in onError, so the FinishTask itself is still queued.
                finished = true;
            }
        };
        streamerListener = new AudioStreamer.ErrorListener() {
            @Override
            public void onError(Exception reason) {
                // Audio-side failures are reported with the AUDIO error type.
                FailTask task = new FailTask(reason, RecognitionResult.ErrorType.AUDIO);
                post(task);
                finished = true;
            }
        };

        // Created once here; see timeoutTask for why the reference must stay the same.
        timeoutTask = new ClientStopTask(this);
        setState(State.STATE_INIT);
        audioInputStream = builder.audioStream;
        compressAudio = builder.compressAudio;
        config = ConnectConfig.fromParams(builder);
        serverVadWindow = builder.serverVadWindow;
        listener = builder.listener;
        inputLanguageEnglishName = builder.inputLanguageName;
        inputLanguageIetfTag = builder.inputLanguageTag;
        enableLogging = builder.enableLogging;
        resultBuilder = new RecognitionResult.Builder();
    }

    /**
     * Runs at the end of every terminal task; nulling the listener makes the null checks in any
     * later task skip delivery.
     */
    private void resetListener() {
        cancelCallbacks(null);
        listener = null;
    }

    private void stopRecognizers() {
        // pipeline is null until StartTask has run.
        if (pipeline != null) {
            pipeline.release();
        }
        // The websocket is stopped only while it reports running.
        if ((webSocketClient != null) && (webSocketClient.isRunning())) {
            webSocketClient.stop();
        }
        if (debugEnabled) {
            if (trigger != null) {
                String msg = trigger.name();
            }
        }
    }

    /**
     * Milliseconds since boot, counting deep sleep, so durations are not shifted by wall-clock
     * changes.
     */
    private long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Null is ignored, so an existing trigger is never cleared; a non-null value overwrites any
     * earlier one, for example SERVER after LOCAL.
     */
    private void setEndSource(RecognitionResult.Trigger trigger) {
        if (trigger != null) {
            this.trigger = trigger;
            if (debugEnabled) {
                String first = trigger.toString();
                DebugLog.log();
            }
        }
    }

    private void post(Runnable task) {
        // Even a 0 delay queues the task behind those already on the main looper instead of
        // running it inline.
        postDelayed(task, 0);
    }

    private void postDelayed(Runnable task, long delay) {
        // Tasks posted after finished is set are dropped, timeout and search tasks included.
        if (!finished) {
            handler.postDelayed(task, delay);
        }
    }

    private void cancelCallbacks(Runnable task) {
        // removeCallbacks matches by reference, so only pending posts of the exact instance passed
        // are removed.
        handler.removeCallbacks(task);
    }

    private void setState(State state) {
        this.state = state;
        if (debugEnabled) {
            state.toString();
        }
    }

    /**
     * Must run after startRecognizer, because the queue sink writes into the current websocket
     * client's send queue.
     */
    private void startStreamer() {
        final QueueAudioSink sink = new QueueAudioSink(webSocketClient.getSendQueue());
        pipeline = new AudioStreamer.Builder(audioInputStream)
                .setErrorListener(streamerListener)
                .addSink(bufferSink)
                .addSink(sink)
                .build();
    }

    private void startRecognizer() {
        // A new client is created for each start, replacing the previous reference.
        webSocketClient = WebSocketFactory.create(config);
        webSocketClient.setListener(recognizerListener);
        webSocketClient.start();
    }

    /**
     * Runs as the timeout task on the handler; it can post SearchTask only while the session is
     * STATE_STARTED.
     */
    public static void checkVadTimeout(SpeechClient client) {
        long currentTime = client.now();
        // Session-relative time in ms since StartTask set startTime.
        long serverNow = currentTime - client.startTime;

        if (debugEnabled) {
            Objects.toString(client.trigger);
        }

        if (client.state == State.STATE_STARTED) {
            long vadWindow = client.serverVadWindow;
            // Example: window 1500, startTime 10000 and now 13000 give serverNow 3000; with
            // lastVadTime 0 the gap 3000 exceeds 1500, so the branch is taken. A window of 0
            // always takes it.
            if ((vadWindow == 0) || (Math.abs(serverNow - client.lastVadTime) > vadWindow)) {
                // No earlier end source means this local timeout decides, so LOCAL is recorded and
                // SearchTask is posted next.
                if (client.trigger == null) {
                    client.setEndSource(RecognitionResult.Trigger.LOCAL);
                }
                if (client.trigger == RecognitionResult.Trigger.LOCAL) {
                    if (debugEnabled) {
                        DebugLog.log();
                    }
                    client.post(client.new SearchTask());
                } else {
                    long declaredVadWindow = client.serverVadWindow;
                    if ((declaredVadWindow != 0) && debugEnabled) {
                        Objects.toString(client.trigger);
                    }
                }
            }
        }

    }

    /**
     * Builds a multi-line, human-readable dump of the settings; a missing listener is flagged, and
     * the IETF tag line appears only when a tag is set.
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();

        sb.append("endPoint = ");
        if (config.getUri() != null) {
            sb.append(config.getUri().toString());
        } else {
            sb.append("not set");
        }
        sb.append("\n");

        sb.append("searchingMaxDuration = ");
        sb.append(config.getMode());
        sb.append(" ms\n");

        sb.append("audioInputStream = ");
        InputStream inputStream = this.audioInputStream;
        if (inputStream != null) {
            sb.append(inputStream.getClass().getName());
        } else {
            sb.append("not set");
        }
        sb.append("\n");

        sb.append("serverVadWindow = ");
        sb.append(serverVadWindow);
        sb.append(" ms\n");

        sb.append("\n");
        sb.append("listener = ");
        if (listener != null) {
            sb.append(listener.getClass().getName());
        } else {
            sb.append(" error - not set");
        }
        sb.append("\n");
        sb.append("compressAudio = ").append(compressAudio).append(" \n");
        sb.append("inputLanguageEnglishName = ").append(inputLanguageEnglishName).append(" \n");
        if (inputLanguageIetfTag != null)
            sb.append("inputLanguageIetfTag = ").append(inputLanguageIetfTag).append(" \n");
        // The static enableLogging is printed under this label, so it shows the value from the
        // most recently constructed instance.
        sb.append("sendRequestInfoInHttpHeader = ").append(enableLogging).append(" \n");
        sb.append("debug = ").append(debugEnabled).append(" \n");

        return sb.toString();
    }

    /**
     * Ends the session as aborted: posts AbortTask, then sets finished so every later post is
     * dropped.
     */
    @Override
    public void start() {
        if (debugEnabled) {
            DebugLog.log();
        }
        cancelCallbacks(null);
        post(new AbortTask());
        finished = true;
    }

    /**
     * Posts StartTask, which opens the connection and begins streaming; once finished is set, the
     * post is dropped and nothing happens.
     */
    @Override
    public void stop() {
        StartTask task = new StartTask();
        post(task);
    }

    /**
     * Records MANUAL as the end source before posting SearchTask, so a later result carries that
     * trigger; SearchTask does nothing unless the state is STATE_STARTED.
     */
    @Override
    public void release() {
        if (debugEnabled) {
            DebugLog.log();
        }
        setEndSource(RecognitionResult.Trigger.MANUAL);
        SearchTask task = new SearchTask();
        post(task);
    }

    /**
     * Sets the state first so a SearchTask queued behind this one will act; the websocket must
     * exist before startStreamer reads its send queue.
     */
    private class StartTask implements Runnable {
        @Override
        public void run() {
            if (debugEnabled) {
                describe();
            }
            setState(State.STATE_STARTED);
            startRecognizer();
            startStreamer();
            pipeline.start();
            // Taken after the pipeline has started, so measured durations start from there.
            startTime = now();

            resultBuilder.setStartTimeMillis(startTime);
            if (listener != null) {
                // Skipped if resetListener has already run.
                listener.onStop();
            }
        }
    }

    /**
     * Guarded by STATE_STARTED, so repeated posts from the timeout, server and manual paths act
     * only once: the first run moves the state to SEARCHING.
     */
    private class SearchTask implements Runnable {
        @Override
        public void run() {
            if (state == State.STATE_STARTED) {
                // Capture is ending, so a pending timeout check is no longer needed.
                cancelCallbacks(timeoutTask);
                setState(State.STATE_SEARCHING);
                pipeline.stop();
                // Marks the end of capture; the terminal tasks later record the total duration
                // from startTime.
                resultBuilder.setEndTimeMillis(now());
                if (listener != null) {
                    listener.onStart();
                }
            }
        }
    }

    /**
     * Successful end: tears down, fills the result with the trigger, the server's text and the
     * duration, delivers it, then drops the listener.
     */
    private class FinishTask implements Runnable {
        private final VoiceResult result;
        private final String text;

        private FinishTask(VoiceResult result, String text) {
            this.result = result;
            this.text = text;
        }

        @Override
        public void run() {
            setState(State.STATE_FINISHED);
            stopRecognizers();

            resultBuilder.setTrigger(trigger);
            resultBuilder.setMessage(text);
            // Example: startTime 10000 and now 14200 give 4200 ms.
            resultBuilder.setAudioDurationMillis(now() - startTime);
            if (listener != null) {
                listener.onEvent(result, resultBuilder.build());
            }
            resetListener();
        }
    }

    /**
     * Each transcript pushes the timeout back by cancelling the pending check, delivering, then
     * scheduling a new one. Example: window 1500 and transcripts at 1000 and 2000 ms move the
     * check from 2500 to 3500 ms.
     */
    private class ResultTask implements Runnable {
        private final VoiceTranscript payload;

        private ResultTask(VoiceTranscript state) {
            this.payload = state;
        }

        @Override
        public void run() {
            cancelCallbacks(timeoutTask);
            if (listener != null) {
                listener.onState(payload);
            }
            postDelayed(timeoutTask, serverVadWindow);
        }
    }

    /**
     * Server-declared end: SERVER overwrites any earlier trigger, and searching is posted only
     * while the pipeline still reports streaming.
     */
    private class ServerReadyTask implements Runnable {
        @Override
        public void run() {
            cancelCallbacks(timeoutTask);
            setEndSource(RecognitionResult.Trigger.SERVER);

            if (pipeline.isStreaming()) {
                post(new SearchTask());
            }
        }
    }

    /**
     * The aborted result gets no trigger or error here; only the duration is added before it goes
     * to onResult.
     */
    private class AbortTask implements Runnable {
        @Override
        public void run() {
            setState(State.STATE_ABORTED);
            stopRecognizers();

            // Measured from startTime, which is 0 if StartTask never ran.
            resultBuilder.setAudioDurationMillis(now() - startTime);
            if (listener != null) {
                listener.onResult(resultBuilder.build());
            }
            resetListener();
        }
    }

    /**
     * Shared by network, timeout and audio failures; errorType tells them apart in the built
     * result.
     */
    private class FailTask implements Runnable {
        private final Throwable error;
        private final RecognitionResult.ErrorType errorType;

        private FailTask(Throwable error, RecognitionResult.ErrorType errorType) {
            this.error = error;
            this.errorType = errorType;
        }

        @Override
        public void run() {
            setState(State.STATE_ERROR);
            stopRecognizers();

            resultBuilder.setTrigger(trigger);
            // Both the type and the original Throwable are stored, so the listener gets the cause
            // directly and through the result.
            resultBuilder.setError(errorType, error);
            resultBuilder.setAudioDurationMillis(now() - startTime);
            if (listener != null) {
                listener.onError(error, resultBuilder.build());
            }
            resetListener();
        }
    }
}
