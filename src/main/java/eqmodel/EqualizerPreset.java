package eqmodel;

import androidx.annotation.NonNull;

/**
 * One preset of the platform equalizer: its display name and its index in the preset list.
 */
public class EqualizerPreset {
    @NonNull
    private final String name;
    private final short index;

    public EqualizerPreset(@NonNull String name, short index) {
        this.name = name;
        this.index = index;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public short getIndex() {
        return index;
    }
}
