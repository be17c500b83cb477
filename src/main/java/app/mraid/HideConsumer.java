/*
 * Stateless Consumer that tells each MraidInteractor.Callback it receives to run processHide.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class HideConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((MraidInteractor.Callback) obj).processHide();
    }
}
