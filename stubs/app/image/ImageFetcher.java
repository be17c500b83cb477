// Stand-in for the audio ad SDK's banner image loader (app.image.ImageFetcher; the SDK's core is not in the
// tree): no banner image is fetched, so every load reports an error.
package app.image;

import android.graphics.Bitmap;

import java.io.IOException;

import app.http.ResultCallback;

public class ImageFetcher {
    public void load(String url, ResultCallback<Bitmap> callback) {
        callback.onError(new IOException("No ad server"));
    }
}
