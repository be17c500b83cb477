// Stand-in for the voice SDK's message codec (voiceprotocol.MessageCodec; the audio ad SDK's voice core is
// not in the tree): the request as a JSON message, audio frames as they are, and an empty end marker.
package voiceprotocol;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.voice.AudioConfig;

public class MessageCodec {
    public static class CodecConfig {
        public final boolean compress;

        private CodecConfig(boolean compress) {
            this.compress = compress;
        }

        public static CodecConfig create(boolean compress) {
            return new CodecConfig(compress);
        }
    }

    public static JsonMessage encodeRequest(String type, AudioConfig config) throws JSONException {
        return new JsonMessage(new JSONObject().put("type", type).put("payload", config.toJson()));
    }

    public static ByteArrayOutputStream encodeAudio(byte[] audio, CodecConfig config) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(audio, 0, audio.length);
        return out;
    }

    public static ByteArrayOutputStream encodeEnd(CodecConfig config) {
        return new ByteArrayOutputStream();
    }
}
