/*
 * Holds an MraidAudioVolumeLevel from construction and delivers it to MraidInteractor.u, with each
 * MraidInteractor.Callback given to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class VolumeConsumer implements Consumer {
    public final MraidAudioVolumeLevel volumeLevel;

    public VolumeConsumer(MraidAudioVolumeLevel volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    @Override
    public final void accept(Object obj) {
        // The level is passed first and the callback second.
        MraidInteractor.u(this.volumeLevel, (MraidInteractor.Callback) obj);
    }
}
