/*
 * Stateless Consumer that passes each MraidInteractor.Callback it is given to the static
 * MraidInteractor.d.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class DefaultActionConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        MraidInteractor.d((MraidInteractor.Callback) obj);
    }
}
