/*
 * Read side of equalizer control: current properties and the enabled flag, plus setters for
 * listeners with callbacks for enabled and preset changes.
 */
package equalizer;

import eqmodel.EqualizerProperties;

public interface EqualizerControl {
    EqualizerProperties getCurrentPreset();

    boolean isEnabled();

    void setEnabledListener(EnabledListener enabledListener);

    void setPresetListener(PresetListener presetListener);

    public interface EnabledListener {
        void onEnabledChanged(boolean enabled);
    }

    public interface PresetListener {
        void onPresetChanged(EqualizerProperties properties);
    }
}
