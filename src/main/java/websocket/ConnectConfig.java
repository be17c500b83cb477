/*
 * Holds connection settings copied once from a SpeechRecognizer.Builder: the endpoint parsed as a
 * Uri, the request AudioConfig, an int mode and a secure flag. There are no setters, so the values
 * stay as fromParams set them.
 */
package websocket;

import android.net.Uri;

import app.speech.SpeechRecognizer;

import app.voice.AudioConfig;

public class ConnectConfig {
    private AudioConfig audioConfig;
    private int mode;
    private boolean secure;
    private Uri uri;

    public static ConnectConfig fromParams(SpeechRecognizer.Builder params) {
        ConnectConfig config = new ConnectConfig();
        config.uri = Uri.parse(params.endpoint.toString());
        config.audioConfig = params.requestInfo;
        config.mode = params.searchingMaxDuration;
        // secure copies the builder's compressAudio flag, and WebSocketImpl passes it to
        // MessageCodec.CodecConfig.create.
        config.secure = params.compressAudio;
        return config;
    }

    public AudioConfig getAudioConfig() {
        return this.audioConfig;
    }

    public int getMode() {
        return this.mode;
    }

    public Uri getUri() {
        return this.uri;
    }

    public boolean isSecure() {
        return this.secure;
    }
}
