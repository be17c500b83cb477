/*
 * Relays each List emitted by a ChangeNotifier to MraidInteractor.a, along with the
 * MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import java.util.List;

public final class ListChangeListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public ListChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // The cast is to a raw List, so element types are not checked here.
        MraidInteractor.a(this.interactor, (List) obj);
    }
}
