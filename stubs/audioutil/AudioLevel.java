// Stand-in for the voice SDK's audio level meter (audioutil.AudioLevel; the audio ad SDK's voice core is not
// in the tree): it measures nothing.
package audioutil;

public class AudioLevel {
    public static int compute(byte[] audio, int from, int to) {
        return 0;
    }
}
