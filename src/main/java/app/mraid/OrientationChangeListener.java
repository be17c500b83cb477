/*
 * Passes each MraidAppOrientation value emitted through a ChangeNotifier to MraidInteractor.z,
 * together with the MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class OrientationChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public OrientationChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A value of another type throws ClassCastException here; null passes the cast.
        MraidInteractor.z(this.interactor, (MraidAppOrientation) obj);
    }
}
