/*
 * Relays each MraidStateMachineFactory.State emitted through a ChangeNotifier to
 * MraidInteractor.v, together with the MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class StateMachineListener implements ChangeNotifier.Listener {
    public final MraidInteractor interactor;

    public StateMachineListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onNextValue(Object obj) {
        // Unlike StateMachineChangeListener, this passes only the single emitted state, with no
        // Metadata.
        MraidInteractor.v(this.interactor, (MraidStateMachineFactory.State) obj);
    }
}
