/*
 * Wraps the platform audio Equalizer behind EqualizerDevice. A private holder lazily creates a
 * MediaPlayer and an Equalizer attached to its audio session, and every method goes through it. So
 * all calls act on the same pair until release drops them, and the next call then builds a new
 * pair. Failures from the platform API pass to the caller.
 */
package equalizer;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import eqmodel.EqualizerPreset;
import eqmodel.EqualizerProperties;
import eqmodel.EqualizerPropertiesImpl;
import equtil.EqualizerHelper;

public class AndroidEqualizer implements EqualizerDevice {
    @NonNull
    private final PlayerHolder holder = new PlayerHolder();

    private static class PlayerHolder {
        @Nullable
        private Equalizer equalizer;
        @Nullable
        private MediaPlayer mediaPlayer;

        @NonNull
        Equalizer getEqualizer() throws Exception {
            // Created on first use only; later calls return the same Equalizer until release
            // clears it.
            if (this.equalizer == null) {
                this.mediaPlayer = new MediaPlayer();
                this.equalizer = new Equalizer(-1, this.mediaPlayer.getAudioSessionId());
            }
            return this.equalizer;
        }

        /**
         * Releases the Equalizer before the MediaPlayer whose session it is attached to. It nulls
         * each field so getEqualizer builds a fresh pair, and a second call does nothing.
         */
        void release() {
            Equalizer currentEqualizer = this.equalizer;
            if (currentEqualizer != null) {
                currentEqualizer.release();
                this.equalizer = null;
            }
            MediaPlayer currentPlayer = this.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    @NonNull
    private EqualizerPreset readCurrentPreset() throws Exception {
        Equalizer equalizer = this.holder.getEqualizer();
        short currentPreset = equalizer.getCurrentPreset();
        return new EqualizerPreset(equalizer.getPresetName(currentPreset), currentPreset);
    }

    @Override
    @NonNull
    public EqualizerProperties applyPreset(@NonNull EqualizerPreset preset) throws Exception {
        Equalizer equalizer = this.holder.getEqualizer();
        // Switches to the preset by its index, then wraps the settings read back after the switch.
        equalizer.usePreset(preset.getIndex());
        return new EqualizerPropertiesImpl(equalizer.getProperties());
    }

    @Override
    @NonNull
    public List<EqualizerPreset> getPresets() throws Exception {
        List<EqualizerPreset> arrayList = new ArrayList<>();
        Equalizer equalizer = this.holder.getEqualizer();
        short presetCount = equalizer.getNumberOfPresets();
        // The index counts up as a short to match the platform API; e.g. five presets give indices
        // 0 to 4, each paired with its name.
        for (short index = 0; index < presetCount; index = (short) (index + 1)) {
            arrayList.add(new EqualizerPreset(equalizer.getPresetName(index), index));
        }
        return arrayList;
    }

    @Override
    @NonNull
    public EqualizerPreset applyProperties(@NonNull EqualizerProperties properties) throws Exception {
        EqualizerHelper.applyProperties(this.holder.getEqualizer(), properties);
        // Reports whatever preset the equalizer calls current after the change, read fresh each
        // time.
        return readCurrentPreset();
    }

    @Override
    public void setEnabled(boolean enabled) throws Exception {
        this.holder.getEqualizer().setEnabled(enabled);
    }

    @Override
    public void release() {
        this.holder.release();
    }
}
