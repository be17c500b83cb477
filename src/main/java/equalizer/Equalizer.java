package equalizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eqmodel.EqualizerProperties;

/**
 * The app's equalizer: keeps the enabled flag and the current properties, hands them to the
 * device and tells the listeners of each change.
 */
public class Equalizer implements EqualizerHost {
    @NonNull
    private final EqualizerDevice device;
    @Nullable
    private EqualizerProperties currentProperties;
    private boolean enabled;
    @Nullable
    private EnabledListener enabledListener;
    @Nullable
    private PresetListener presetListener;

    public Equalizer() {
        this(new AndroidEqualizer());
    }

    public Equalizer(@NonNull EqualizerDevice device) {
        this.device = device;
    }

    @Override
    public void applyProperties(@NonNull EqualizerProperties properties) {
        try {
            device.applyProperties(properties);
        } catch (Exception e) {
            return;
        }
        currentProperties = properties;
        if (presetListener != null) {
            presetListener.onPresetChanged(properties);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        try {
            device.setEnabled(enabled);
        } catch (Exception e) {
            return;
        }
        this.enabled = enabled;
        if (enabledListener != null) {
            enabledListener.onEnabledChanged(enabled);
        }
    }

    @Override
    public EqualizerProperties getCurrentPreset() {
        return currentProperties;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabledListener(EnabledListener enabledListener) {
        this.enabledListener = enabledListener;
    }

    @Override
    public void setPresetListener(PresetListener presetListener) {
        this.presetListener = presetListener;
    }
}
