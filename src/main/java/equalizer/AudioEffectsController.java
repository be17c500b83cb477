package equalizer;

import android.media.audiofx.Equalizer;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Holds the platform equalizer of the player's audio session. attachSession moves it to a new
 * session; release frees it.
 */
public class AudioEffectsController {
    private static final String TAG = "AudioEffectsController";

    @Nullable
    private Equalizer equalizer;

    public void attachSession(int audioSessionId) {
        release();
        try {
            Equalizer created = new Equalizer(0, audioSessionId);
            created.setEnabled(true);
            equalizer = created;
        } catch (RuntimeException e) {
            // Devices without the effect engine refuse; playback goes on without it.
            Log.w(TAG, "equalizer unavailable", e);
        }
    }

    public void release() {
        Equalizer current = equalizer;
        if (current != null) {
            current.release();
            equalizer = null;
        }
    }
}
