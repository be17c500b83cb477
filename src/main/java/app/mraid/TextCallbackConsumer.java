/*
 * Stores a String at construction and forwards it to MraidInteractor.D, with each
 * MraidInteractor.Callback given to accept.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class TextCallbackConsumer implements Consumer {
    /**
     * No null check is made here; the value is passed on as given.
     */
    public final String text;

    public TextCallbackConsumer(String text) {
        this.text = text;
    }

    @Override
    public final void accept(Object obj) {
        MraidInteractor.D(this.text, (MraidInteractor.Callback) obj);
    }
}
