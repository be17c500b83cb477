/*
 * Adapts a ChangeNotifier listener to an MraidInteractor: each value the notifier emits is cast to
 * Boolean and forwarded with the interactor to MraidInteractor.B.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class BooleanChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public BooleanChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A null value passes the cast unchanged.
        MraidInteractor.B(this.interactor, (Boolean) obj);
    }
}
