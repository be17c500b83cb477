/*
 * Hands the window insets for a view to the static ZWebViewActivity.applyWindowInsets and returns
 * its result; since it holds no state, one instance can serve several views.
 */
package app.webview.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import net.solnoto.core.common_ui.ZWebViewActivity;

public final class WebViewInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ZWebViewActivity.applyWindowInsets(view, insets);
    }
}
