/*
 * Forwards each MraidAudioVolumeLevel value emitted through a ChangeNotifier to MraidInteractor.t,
 * with the MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class VolumeChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public VolumeChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A value of another type throws ClassCastException; null passes the cast.
        MraidInteractor.t(this.interactor, (MraidAudioVolumeLevel) obj);
    }
}
