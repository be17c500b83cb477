/*
 * Keeps one Rect from construction and passes it to MraidInteractor.C, with each
 * MraidInteractor.Callback it accepts.
 */
package app.mraid;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class RectConsumer implements Consumer {
    public final Rect rect;

    public RectConsumer(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final void accept(Object obj) {
        // The Rect is passed first and the callback second.
        MraidInteractor.C(this.rect, (MraidInteractor.Callback) obj);
    }
}
