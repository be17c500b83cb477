/*
 * Forwards each Rect emitted through a ChangeNotifier to MraidInteractor.f, together with the
 * MraidInteractor captured at construction.
 */
package app.mraid;

import android.graphics.Rect;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class BoundsChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public BoundsChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // The emitted value must be a Rect or null; anything else throws ClassCastException.
        MraidInteractor.f(this.interactor, (Rect) obj);
    }
}
