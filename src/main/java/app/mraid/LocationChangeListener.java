/*
 * Forwards each MraidLocationProperties value that a ChangeNotifier emits to MraidInteractor.H,
 * together with the MraidInteractor fixed at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class LocationChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public LocationChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A value of another type throws ClassCastException; null passes the cast.
        MraidInteractor.H(this.interactor, (MraidLocationProperties) obj);
    }
}
