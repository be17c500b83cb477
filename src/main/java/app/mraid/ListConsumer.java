/*
 * Stores a List at construction and passes that same reference, with each MraidInteractor.Callback
 * it accepts, to MraidInteractor.w.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

import java.util.List;

public final class ListConsumer implements Consumer {
    /**
     * Raw List, so its element types are unchecked.
     */
    public final List list;

    public ListConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        MraidInteractor.w(this.list, (MraidInteractor.Callback) obj);
    }
}
