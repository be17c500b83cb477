// Stand-in for the voice SDK's WAV format (wav.WavFormat; the audio ad SDK's voice core is not in the tree).
package wav;

public class WavFormat {
    public final int sampleRate;

    public WavFormat(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
