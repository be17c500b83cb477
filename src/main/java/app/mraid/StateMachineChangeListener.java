/*
 * Listens to a StateMachine and, on each transition, forwards both states and the transition
 * Metadata to MraidInteractor.s, together with the MraidInteractor captured at construction.
 */
package app.mraid;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class StateMachineChangeListener implements StateMachine.Listener {
    public final MraidInteractor interactor;

    public StateMachineChangeListener(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onStateChanged(Object obj, Object obj2, Metadata metadata) {
        // Both state arguments are cast to MraidStateMachineFactory.State and keep the order
        // onStateChanged gives them; a state of another type throws ClassCastException.
        MraidInteractor.s(this.interactor, (MraidStateMachineFactory.State) obj, (MraidStateMachineFactory.State) obj2, metadata);
    }
}
