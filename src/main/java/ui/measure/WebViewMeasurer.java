/*
 * Adds a transform to the web-view measurer callbacks that takes non-null HTML and returns
 * non-null HTML.
 */
package ui.measure;

import android.webkit.WebView;

import androidx.annotation.NonNull;

public interface WebViewMeasurer extends ViewMeasurer<WebView> {
    @NonNull
    String transformHtml(@NonNull String html);
}
