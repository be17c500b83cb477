/*
 * Ad callbacks for plain View ads that also receive native ad events.
 */
package ads.callback;

import android.view.View;

import androidx.annotation.NonNull;

import vast.events.NativeAdEvent;

public interface ViewAdListener extends AdViewListener<View> {
    void onNativeAdEvent(@NonNull NativeAdEvent event);
}
