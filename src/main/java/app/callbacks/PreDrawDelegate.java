/*
 * Forwards each pre-draw pass to B3.a with the stored B3.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import com.inmobi.media.B3;

public final class PreDrawDelegate implements ViewTreeObserver.OnPreDrawListener {

    public final B3 callbacks;

    public PreDrawDelegate(B3 addGlobalLayoutListener) {
        this.callbacks = addGlobalLayoutListener;
    }

    @Override
    public final boolean onPreDraw() {
        // B3.a's result is returned as is; false cancels the frame about to be drawn.
        return B3.a(callbacks);
    }
}
