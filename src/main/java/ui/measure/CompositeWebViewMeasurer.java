/*
 * A composite web-view measurer that adds HTML rewriting on top of the lifecycle fan-out it
 * inherits.
 */
package ui.measure;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.List;

public class CompositeWebViewMeasurer extends CompositeViewMeasurer<WebViewMeasurer, WebView>
        implements WebViewMeasurer {

    public CompositeWebViewMeasurer(@NonNull List<WebViewMeasurer> measurers) {
        super(measurers);
    }

    @NonNull
    @Override
    public String transformHtml(@NonNull String html) {
        // The rewrites are chained, so each measurer gets the previous one's output and list order
        // decides the result. An empty list returns the html unchanged.
        for (WebViewMeasurer measurer : measurers) {
            html = measurer.transformHtml(html);
        }
        return html;
    }
}
