package effects;

import android.content.Context;

import androidx.annotation.NonNull;

import equalizer.AudioEffectsController;

/**
 * Creates the audio effects controller of the music service.
 */
public final class AudioEffectsFactory {
    private AudioEffectsFactory() {
    }

    @NonNull
    public static AudioEffectsController create(@NonNull Context context) {
        return new AudioEffectsController();
    }
}
