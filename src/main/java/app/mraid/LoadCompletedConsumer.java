/*
 * Stateless Consumer that asks each MraidInteractor.Callback it receives to run
 * processLoadCompleted.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class LoadCompletedConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((MraidInteractor.Callback) obj).processLoadCompleted();
    }
}
