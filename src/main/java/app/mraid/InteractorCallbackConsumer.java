/*
 * Pairs the MraidInteractor captured at construction with each MraidInteractor.Callback given to
 * accept, and hands both to MraidInteractor.h.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class InteractorCallbackConsumer implements Consumer {
    public final MraidInteractor interactor;

    public InteractorCallbackConsumer(MraidInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        // The interactor is passed first and the callback second.
        MraidInteractor.h(this.interactor, (MraidInteractor.Callback) obj);
    }
}
