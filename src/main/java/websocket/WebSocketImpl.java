/*
 * Runs one voice session over an OkHttp WebSocket. start creates a ConnectThread, which schedules
 * a 15-second timeout and opens the socket. Once the socket opens, a single-thread executor sends
 * a JSON request, drains the shared queue of audio buffers until a poison pill arrives, and then
 * sends an end frame. Incoming text frames are parsed and routed to the WebSocketListener as
 * results, errors, transcripts or audio-stop. The volatile running and closed flags are read
 * across threads. Because stop clears running, later failures and timeouts find it false and do
 * nothing.
 */
package websocket;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.NonNull;

import java.net.ConnectException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.json.JSONException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import app.voice.AudioConfig;
import app.voice.ErrorResponse2;
import app.voice.VoiceResult;
import app.voice.VoiceTranscript;

import voiceprotocol.JsonMessage;
import voiceprotocol.JsonUtil;
import voiceprotocol.MessageCodec;

import audioutil.BufferPool;

import audio.PoisonPill;

public class WebSocketImpl implements WebSocketClient {
    /**
     * Each start creates one of these. Its run only schedules the timeout and starts the
     * connection, then returns; it also owns the socket listener and the send executor.
     */
    class ConnectThread extends Thread {
        /**
         * Receives OkHttp callbacks for the session, keeps the open socket so it can be closed
         * later, and routes text messages to the outer WebSocketListener.
         */
        class SocketListener extends okhttp3.WebSocketListener {
            /**
             * Set in onOpen on an OkHttp thread and cleared by closeSocket on other threads; null
             * means not yet open or already closed.
             */
            private volatile WebSocket socket;

            private SocketListener() {
                super();
                this.socket = null;
            }

            /**
             * Runs on the send executor. An InterruptedException while waiting for audio, as
             * caused by stop's shutdownNow, closes the socket. Any other failure, including a JSON
             * error while building the request, is only printed and leaves the socket open.
             */
            public static void sendLoop(SocketListener listener, WebSocket webSocket) {
                try {
                    listener.getConnectThread().sendRequest(webSocket);
                    listener.getConnectThread().sendQueued(webSocket);
                } catch (InterruptedException e) {
                    listener.closeSocket();
                } catch (Exception e) {
                    System.err.println("Unable to send messages: " + e.getMessage());
                }
            }

            /**
             * Synchronized and null-checked, so the several callers (stop, onClosing, onClosed,
             * sendLoop and a voice.result message) close the socket once, with normal-closure code
             * 1000 and an empty reason; later calls do nothing.
             */
            private synchronized void closeSocket() {
                if (this.socket != null) {
                    this.socket.close(1000, "");
                    this.socket = null;
                }
            }

            /**
             * When the peer starts closing, this side closes too, so a following onClosed finds
             * socket already null.
             */
            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                this.closeSocket();
            }

            @Override
            public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                this.closeSocket();
            }

            /**
             * Logs the failure, then passes it to fail, which reports it only while the session is
             * running and a listener is set.
             */
            @Override
            public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable error, Response response) {
                Log.e("websocket", "onFailure", error);
                WebSocketImpl.this.fail(error);
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                // Parsing, validation and payload reads all sit inside the try, so a JSONException
                // from any of them is printed and the frame is dropped.
                try {
                    JsonMessage message = JsonMessage.parse(text);
                    message.validate();
                    switch (message.getType()) {
                        case "voice.result":
                            // A final result is reported with empty text, and then this side
                            // closes the socket.
                            WebSocketImpl.this.listener.onResult(message.getPayload(VoiceResult.class), "");
                            this.closeSocket();
                            break;
                        case "error": {
                            String errorMessage = message.getPayload(ErrorResponse2.class).getError();
                            // Server errors reach the listener wrapped in a ConnectException with
                            // the same message; the socket and the running flag are left as they
                            // are.
                            WebSocketImpl.this.listener.onError(errorMessage, new ConnectException(errorMessage));
                            return;
                        }
                        case "voice.transcript":
                            WebSocketImpl.this.listener.onTranscript(message.getPayload(VoiceTranscript.class));
                            return;
                        case "audio.stop":
                            WebSocketImpl.this.listener.onAudioStop();
                            // Setting closed ends the send loop at its next condition check, which
                            // comes only after a blocked take returns a buffer.
                            WebSocketImpl.this.closed = true;
                            return;
                        // Unknown message types are ignored.
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    System.err.println("Unable to receive message: " + e.getMessage());
                }
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, ByteString bytes) {
                Objects.toString(JsonUtil.decode(bytes.toByteArray()));
            }

            /**
             * The socket is stored before the send task is queued, so stop or an interrupt can
             * close it through closeSocket.
             */
            @Override
            public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                this.socket = webSocket;
                // Sending runs on the executor, not on OkHttp's callback thread, because
                // sendQueued blocks on the queue.
                ConnectThread.this.executor.execute(new SendTask(this, webSocket));
            }

            private ConnectThread getConnectThread() {
                return ConnectThread.this;
            }
        }

        private final SocketListener socketListener = new SocketListener();
        /**
         * A single thread runs the send loop; stop's shutdownNow interrupts it out of a blocking
         * take.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();

        private ConnectThread() {
        }

        /**
         * Static entry point that lets TimeoutTask reach the private onTimeout.
         */
        public static void timeout(WebSocketImpl webSocketImpl) {
            webSocketImpl.onTimeout();
        }

        /**
         * The loop checks this ConnectThread's own interrupt flag, running and closed before each
         * take. The loop itself runs on the executor thread, so what unblocks a waiting take is
         * the executor's shutdownNow.
         */
        private void sendQueued(WebSocket socket) throws InterruptedException {
            while (!isInterrupted() && running && !closed) {
                // Blocks until a buffer arrives. The END_MARKER check below compares references,
                // so only that shared instance ends the stream, and it is neither sent nor
                // recycled.
                ByteBuffer buffer = queue.take();
                // the poison pill buffer marks the end of the audio stream
                if (buffer == PoisonPill.END_MARKER) {
                    break;
                }
                ((Buffer) buffer).rewind();
                // Only bytes 0 to limit of the backing array are sent: a 4096-byte pooled buffer
                // with limit 640 gives a 640-byte audio frame. The buffer must be array-backed.
                socket.send(ByteString.of(MessageCodec.encodeAudio(Arrays.copyOfRange(buffer.array(), 0, buffer.limit()), serializer).toByteArray()));
                // Recycled only after its bytes have been copied out, so reusing the buffer cannot
                // change a frame already built.
                BufferPool.getInstance().recycle(buffer);
            }
            // Reached when the loop ends by poison pill, stop, interrupt flag or audio.stop; an
            // InterruptedException from take skips the end frame.
            socket.send(ByteString.of(MessageCodec.encodeEnd(serializer).toByteArray()));
        }

        private void sendRequest(WebSocket socket) throws JSONException {
            // The request is sent as a JSON text frame built from the AudioConfig; sendLoop sends
            // it before any audio frame.
            socket.send(MessageCodec.encodeRequest("request", config).toJson());
        }

        @Override
        public void run() {
            // stops the session if it is still running after 15 seconds
            timeoutHandler.postDelayed(new TimeoutTask(WebSocketImpl.this), 15000L);
            // This 15-second connect timeout bounds the handshake, apart from the session timeout
            // posted above.
            OkHttpClient http = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).build();
            http.newWebSocket(new Request.Builder().url(uri.toString()).build(), socketListener);
            // newWebSocket connects asynchronously, so run returns here while the connection and
            // its callbacks go on in OkHttp's threads.
            http.dispatcher().executorService().shutdown();
        }
    }


    /**
     * fail and onTimeout report nothing while this is null.
     */
    private WebSocketListener listener;
    /**
     * Unbounded queue shared with the producer: audio buffers to send, ended by
     * PoisonPill.END_MARKER; sent buffers go back to BufferPool.
     */
    private final BlockingQueue<ByteBuffer> queue;
    /**
     * Guards creating and tearing down worker, between start and stop.
     */
    private final Object lock;
    private final Uri uri;
    /**
     * Set true by start and false by stop; read by the send loop, fail and onTimeout on other
     * threads.
     */
    private volatile boolean running;
    /**
     * Set by an audio.stop message and reset by start.
     */
    private volatile boolean closed;
    private final AudioConfig config;
    /**
     * Codec settings for audio and end frames, built from the config's secure flag.
     */
    private final MessageCodec.CodecConfig serializer;
    /**
     * Looper thread for the delayed TimeoutTask, started once in the constructor.
     */
    private final HandlerThread timeoutThread;
    private final Handler timeoutHandler;
    /**
     * Current session thread; null before start and after stop.
     */
    private ConnectThread worker;
    private final String tag;

    public WebSocketImpl(ConnectConfig connectConfig) {
        tag = "websocket";
        queue = new LinkedBlockingQueue<>();
        running = false;
        lock = new Object();
        uri = connectConfig.getUri();
        config = connectConfig.getAudioConfig();
        serializer = MessageCodec.CodecConfig.create(connectConfig.isSecure());
        timeoutThread = new HandlerThread("Websocket Timeout");
        timeoutThread.start();
        timeoutHandler = new Handler(timeoutThread.getLooper());
    }

    /**
     * stop runs before the listener is told, so a later failure or timeout finds running false and
     * is ignored.
     */
    private void fail(Throwable error) {
        if (listener != null && running) {
            stop();
            listener.onError("WebSocket Error", error);
        }
    }

    /**
     * Runs 15 seconds after the thread starts. If the session is still running, it is stopped and
     * the listener hears onDisconnect rather than onError.
     */
    private void onTimeout() {
        if (listener != null && running) {
            stop();
            listener.onDisconnect();
        }
    }

    @Override
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public BlockingQueue<ByteBuffer> getSendQueue() {
        return queue;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        // Under lock, so worker is not replaced while stop is tearing it down.
        synchronized (lock) {
            // The flags are set before the thread starts, so the send loop begins with running
            // true and closed false.
            running = true;
            closed = false;
            worker = new ConnectThread();
            worker.start();
        }
    }

    @Override
    public void stop() {
        // Cleared first, so the send loop's condition and the guards in fail and onTimeout treat
        // the session as over before teardown begins.
        running = false;
        // Quitting the looper discards the pending timeout message, so it cannot fire after stop.
        // getLooper returns null once the thread is no longer alive.
        if (timeoutThread.getLooper() != null) {
            timeoutThread.getLooper().quit();
        }
        synchronized (lock) {
            if (worker != null) {
                worker.interrupt();
                // After the socket closes, shutdownNow interrupts the send thread. A take blocked
                // in sendQueued then throws, and sendLoop calls closeSocket again, which the null
                // check turns into a no-op.
                worker.socketListener.closeSocket();
                ((ExecutorService) worker.executor).shutdownNow();
                // Cleared, so a second stop skips the teardown.
                worker = null;
            }
        }
    }
}
