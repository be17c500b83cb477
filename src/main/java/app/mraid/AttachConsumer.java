/*
 * Captures one MraidInteractor and, for each MraidInteractor.Callback passed to accept, calls
 * MraidInteractor.g with both.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class AttachConsumer implements Consumer {
    public final MraidInteractor interactor;

    public AttachConsumer(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Callback argument throws ClassCastException.
        MraidInteractor.g(this.interactor, (MraidInteractor.Callback) obj);
    }
}
