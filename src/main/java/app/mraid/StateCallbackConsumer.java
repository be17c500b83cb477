/*
 * Captures one MraidStateMachineFactory.State and delivers it to MraidInteractor.y, with each
 * MraidInteractor.Callback passed to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class StateCallbackConsumer implements Consumer {
    public final MraidStateMachineFactory.State state;

    public StateCallbackConsumer(MraidStateMachineFactory.State state) {
        this.state = state;
    }

    @Override
    public final void accept(Object obj) {
        // The state is passed first and the callback second; a non-Callback argument throws
        // ClassCastException.
        MraidInteractor.y(this.state, (MraidInteractor.Callback) obj);
    }
}
