/*
 * Write side of equalizer control: apply properties and toggle enabled, without checked
 * exceptions.
 */
package equalizer;

import androidx.annotation.NonNull;

import eqmodel.EqualizerProperties;

public interface EqualizerState {
    void applyProperties(@NonNull EqualizerProperties properties);

    void setEnabled(boolean enabled);
}
