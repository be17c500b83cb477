/*
 * Adapts Android's audio-focus callback to the static f8_2.a, passing the bound owner along with
 * the focus-change code the system reports.
 */
package app.callbacks;

import android.media.AudioManager;

import com.inmobi.media.f8_2;

public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {

    public final f8_2 owner;

    public AudioFocusForwarder(f8_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        f8_2.a(owner, focusChange);
    }

}
