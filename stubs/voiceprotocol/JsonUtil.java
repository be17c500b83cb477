// Stand-in for the voice SDK's binary message decoder (voiceprotocol.JsonUtil; the audio ad SDK's voice core
// is not in the tree): it gives the bytes as text.
package voiceprotocol;

import java.nio.charset.StandardCharsets;

public class JsonUtil {
    public static Object decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
