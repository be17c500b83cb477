/*
 * Low-level equalizer operations; every method but release may throw. Applying a preset returns
 * the resulting properties, and applying properties returns the resulting preset.
 */
package equalizer;

import androidx.annotation.NonNull;

import java.util.List;

import eqmodel.EqualizerPreset;
import eqmodel.EqualizerProperties;

public interface EqualizerDevice {
    @NonNull
    EqualizerProperties applyPreset(@NonNull EqualizerPreset preset) throws Exception;

    @NonNull
    EqualizerPreset applyProperties(@NonNull EqualizerProperties properties) throws Exception;

    @NonNull
    List<EqualizerPreset> getPresets() throws Exception;

    void release();

    void setEnabled(boolean enabled) throws Exception;
}
