/*
 * Defers the single-argument q2_2.a with a WebView, keeping that WebView strongly reachable until
 * the runnable is released.
 */
package app.callbacks;

import android.webkit.WebView;

import com.inmobi.media.q2_2;

public final class BoundWebViewRunnable implements Runnable {
    public final WebView webView;

    public BoundWebViewRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        q2_2.a(this.webView);
    }
}
