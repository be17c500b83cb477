/*
 * Forwards each Rect emitted through a ChangeNotifier to MraidInteractor.i, along with the
 * MraidInteractor captured at construction.
 */
package app.mraid;

import android.graphics.Rect;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class SizeChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public SizeChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // A non-Rect value throws ClassCastException; null passes the cast.
        MraidInteractor.i(this.interactor, (Rect) obj);
    }
}
