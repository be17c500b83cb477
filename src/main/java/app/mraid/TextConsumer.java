/*
 * Binds a String at construction and passes it to MraidInteractor.m, with each
 * MraidInteractor.Callback it accepts.
 */
package app.mraid;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class TextConsumer implements Consumer {
    public final String text;

    public TextConsumer(String text) {
        this.text = text;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Callback argument throws ClassCastException.
        MraidInteractor.m(this.text, (MraidInteractor.Callback) obj);
    }
}
