// Stand-in for the audio ad SDK's speech recognizer (recognizer.Recognizer; the SDK's recognizer core is not
// in the tree): it records and sends nothing.
package recognizer;

public class Recognizer {
    public void setListener(RecognitionListener listener) {
    }

    public void start() {
    }

    public void stop(boolean async) {
    }
}
