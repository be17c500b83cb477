/*
 * WebView ad callbacks that also let the listener rewrite a URL, returning non-null.
 */
package ads.callback;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebAdListener extends AdViewListener<WebView> {
    @NonNull
    String rewriteUrl(@NonNull String url);
}
