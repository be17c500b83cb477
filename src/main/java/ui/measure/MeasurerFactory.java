/*
 * A factory contract for building a web-view or a video measurer. Each method takes an application
 * context, a non-null source string and optional string parameters. Either method may return null,
 * as its annotation allows.
 */
package ui.measure;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface MeasurerFactory {
    @Nullable
    WebViewMeasurer createWebViewMeasurer(@NonNull Context appContext,
                                          @NonNull String source,
                                          @Nullable Map<String, String> params);

    @Nullable
    VideoMeasurer createVideoMeasurer(@NonNull Context appContext,
                                      @NonNull String source,
                                      @Nullable Map<String, String> params);
}
