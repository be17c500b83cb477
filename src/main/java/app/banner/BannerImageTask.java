/*
 * Runnable posted to the main looper that puts the loaded bitmap into the banner through
 * ImageLoadCallback.applyBitmap.
 */
package app.banner;

public final class BannerImageTask implements Runnable {
    public final ImageLoadCallback callback;

    public BannerImageTask(ImageLoadCallback imageLoadCallback) {
        this.callback = imageLoadCallback;
    }

    @Override
    public final void run() {
        ImageLoadCallback.applyBitmap(this.callback);
    }
}
