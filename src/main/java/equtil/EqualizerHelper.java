package equtil;

import android.media.audiofx.Equalizer;

import androidx.annotation.NonNull;

import eqmodel.EqualizerProperties;

/**
 * Writes equalizer properties to the platform equalizer.
 */
public final class EqualizerHelper {
    private EqualizerHelper() {
    }

    /**
     * Sets each band level the properties hold; bands the device lacks are skipped.
     */
    public static void applyProperties(@NonNull Equalizer equalizer, @NonNull EqualizerProperties properties) {
        short[] levels = properties.getBandLevels();
        short bands = equalizer.getNumberOfBands();
        for (short band = 0; band < bands && band < levels.length; band++) {
            equalizer.setBandLevel(band, levels[band]);
        }
    }
}
