package eqmodel;

import android.media.audiofx.Equalizer;

import androidx.annotation.NonNull;

/**
 * Equalizer properties read from the settings the platform equalizer reports.
 */
public class EqualizerPropertiesImpl implements EqualizerProperties {
    private final short currentPreset;
    @NonNull
    private final short[] bandLevels;

    public EqualizerPropertiesImpl(@NonNull Equalizer.Settings settings) {
        this.currentPreset = settings.curPreset;
        this.bandLevels = settings.bandLevels != null ? settings.bandLevels.clone() : new short[0];
    }

    @Override
    public short getCurrentPreset() {
        return currentPreset;
    }

    @Override
    @NonNull
    public short[] getBandLevels() {
        return bandLevels.clone();
    }
}
