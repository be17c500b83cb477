package zc;

/**
 * Told when the audio output changes: 1 when a headset is plugged in, 0 when audio is about to become noisy.
 */
public interface AudioOutputListener {

    void onAudioOutputChanged(int output);
}
