/*
 * Listens to a ChangeNotifier of MraidExposureProperties values and relays each emitted value to
 * MraidInteractor.c, along with the MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ExposureChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public ExposureChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A value of any other type throws ClassCastException before the interactor is reached.
        MraidInteractor.c(this.interactor, (MraidExposureProperties) obj);
    }
}
