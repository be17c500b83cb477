// Stand-in for the audio ad SDK's recognizer factory (recognizer.RecognizerFactory; the SDK's recognizer core
// is not in the tree): it makes no recognizer and keeps no pending action, so nothing is recorded.
package recognizer;

import fenvelia.playback.VoiceAdController;

public class RecognizerFactory {
    public RecognizerFactory(VoiceAdController controller) {
    }

    public Recognizer create() {
        return null;
    }

    public void setPendingAction(String action) {
    }

    public boolean hasPendingAction() {
        return false;
    }

    public void reset() {
    }
}
