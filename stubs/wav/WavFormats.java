// Stand-in for the voice SDK's WAV formats (wav.WavFormats; the audio ad SDK's voice core is not in the tree).
package wav;

public class WavFormats {
    public static WavFormat forSampleRate(int sampleRate) {
        return new WavFormat(sampleRate);
    }
}
