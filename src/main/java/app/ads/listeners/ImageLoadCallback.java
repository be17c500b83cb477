/*
 * Implements a3_2.b_2 by forwarding its captured weak reference, the ImageData, an inner callback
 * and the received flag to the static a3_2.a.
 */
package app.ads.listeners;

import com.my.target.common.models.ImageData;

import java.lang.ref.WeakReference;

public final class ImageLoadCallback implements com.my.target.a3_2.b_2 {
    public final WeakReference ref;
    public final ImageData image;
    public final com.my.target.a3_2.b_2 listener;

    public ImageLoadCallback(WeakReference weakReference, ImageData imageData, com.my.target.a3_2.b_2 trackingCallback) {
        this.ref = weakReference;
        this.image = imageData;
        this.listener = trackingCallback;
    }

    @Override
    public final void a(boolean z) {
        // The WeakReference is passed on as it is and never dereferenced here, so this object does
        // not keep its referent alive.
        com.my.target.a3_2.a(this.ref, this.image, this.listener, z);
    }
}
