package app.notification;

import android.graphics.Bitmap;

/**
 * Loads a notification's large icon in the background.
 */
public interface BitmapLoader {
    /** Receives the bitmap once it is loaded. */
    interface Callback {
        void onLoaded(Bitmap bitmap);
    }
}
