/*
 * Contract for a voice WebSocket session. Callers fill the send queue with audio buffers, start
 * and stop the session, and get transcripts, results, errors, audio-stop and disconnect events
 * through the listener.
 */
package websocket;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

import app.voice.VoiceResult;
import app.voice.VoiceTranscript;

public interface WebSocketClient {
    interface WebSocketListener {
        void onAudioStop();

        void onError(String message, Throwable error);

        void onDisconnect();

        void onTranscript(VoiceTranscript transcript);

        void onResult(VoiceResult result, String text);
    }

    BlockingQueue<ByteBuffer> getSendQueue();

    boolean isRunning();

    void setListener(WebSocketListener listener);

    void start();

    void stop();
}
