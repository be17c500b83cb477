package images;

import android.util.Log;

import com.squareup.picasso.Callback;

/**
 * Picasso callbacks of the image loads.
 */
public class ImageCallbacks {

    /** Logs a failed load; subclasses put their fallback image after calling it. */
    public static class ImageErrorCallback implements Callback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Exception e) {
            Log.w("ImageCallbacks", "image load failed", e);
        }
    }
}
