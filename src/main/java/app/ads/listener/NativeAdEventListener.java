/*
 * Ad listener for plain View ads that also accepts a native renderer.
 */
package app.ads.listener;

import android.view.View;

import androidx.annotation.NonNull;

import nativeads.NativeAdRenderer;

public interface NativeAdEventListener extends AdEventListener<View> {
    void setNativeRenderer(@NonNull NativeAdRenderer renderer);
}
