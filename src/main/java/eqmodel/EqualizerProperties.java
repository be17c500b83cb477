package eqmodel;

import androidx.annotation.NonNull;

/**
 * Equalizer settings: the preset in effect and the level of each band in millibels.
 */
public interface EqualizerProperties {
    short getCurrentPreset();

    @NonNull
    short[] getBandLevels();
}
