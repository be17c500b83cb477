/*
 * Routes a view's window-insets dispatch to zf_2.a with the stored zf_2, returning its result.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowInsets;

import com.inmobi.media.zf_2;

public final class WindowInsetsDelegate implements View.OnApplyWindowInsetsListener {

    public final zf_2 handler;

    public WindowInsetsDelegate(zf_2 listener) {
        this.handler = listener;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Under the listener contract, the value from zf_2.a is returned as the insets left after
        // this view's handling.
        return zf_2.a(handler, v, insets);
    }
}
