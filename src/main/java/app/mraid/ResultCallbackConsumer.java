/*
 * Stateless Consumer that passes each MraidInteractor.Callback it receives to the static
 * MraidInteractor.r.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ResultCallbackConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        MraidInteractor.r((MraidInteractor.Callback) obj);
    }
}
