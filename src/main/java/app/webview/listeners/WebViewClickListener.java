/*
 * Forwards every click to the static ZWebViewActivity.handleClick, passing along the activity
 * given at construction and the clicked view.
 */
package app.webview.listeners;

import android.view.View;

import net.solnoto.core.common_ui.ZWebViewActivity;

public final class WebViewClickListener implements View.OnClickListener {

    public final ZWebViewActivity activity;

    public WebViewClickListener(ZWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ZWebViewActivity.handleClick(this.activity, v);
    }
}
