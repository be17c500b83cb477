/*
 * Ad listener for WebView ads that must return non-null transformed HTML.
 */
package app.ads.listener;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebAdEventListener extends AdEventListener<WebView> {

    @NonNull
    String transformHtml(@NonNull String html);
}
