/*
 * Each loaded bitmap goes to ThumbnailLoader's static onBitmapLoaded together with the loader
 * captured at construction; the callback keeps no state of its own.
 */
package app.notification;

import android.graphics.Bitmap;

// Adapts ThumbnailLoader.onBitmapLoaded() to the bitmap callback interface.
public final class BitmapLoadCallback implements BitmapLoader.Callback {

    public final ThumbnailLoader owner;

    public BitmapLoadCallback(ThumbnailLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        ThumbnailLoader.onBitmapLoaded(owner, bitmap);
    }
}
