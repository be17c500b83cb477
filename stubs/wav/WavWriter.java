// Stand-in for the voice SDK's WAV header writer (wav.WavWriter; the audio ad SDK's voice core is not in the
// tree): it writes no header.
package wav;

public class WavWriter {
    public static class WavException extends Exception {
    }

    public static byte[] headerBytes(WavFormat format) throws WavException {
        return new byte[0];
    }
}
