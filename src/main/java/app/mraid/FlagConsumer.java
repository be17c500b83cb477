/*
 * Keeps a Boolean captured at construction and passes it, with each MraidInteractor.Callback it
 * receives, to MraidInteractor.k.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class FlagConsumer implements Consumer {
    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public final Boolean flag;

    public FlagConsumer(Boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        MraidInteractor.k(this.flag, (MraidInteractor.Callback) obj);
    }
}
