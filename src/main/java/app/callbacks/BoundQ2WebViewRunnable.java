/*
 * Bundles a q2_2, an l2_2, a Handler, an r2_2 and a WebView, and passes them to q2_2.a in that
 * order when run. The WebView and Handler stay strongly reachable for as long as this runnable is
 * held.
 */
package app.callbacks;

import android.os.Handler;
import android.webkit.WebView;

import com.inmobi.media.l2_2;
import com.inmobi.media.q2_2;
import com.inmobi.media.r2_2;

public final class BoundQ2WebViewRunnable implements Runnable {
    public final q2_2 target;
    public final l2_2 config;
    public final Handler handler;
    public final r2_2 listener;
    public final WebView webView;

    public BoundQ2WebViewRunnable(q2_2 target, l2_2 config, Handler handler, r2_2 listener, WebView webView) {
        this.target = target;
        this.config = config;
        this.handler = handler;
        this.listener = listener;
        this.webView = webView;
    }

    @Override
    public final void run() {
        q2_2.a(this.target, this.config, this.handler, this.listener, this.webView);
    }
}
