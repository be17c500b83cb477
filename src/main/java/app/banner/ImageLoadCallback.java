/*
 * Receives the result of a banner image fetch. On success it stores the bitmap on the banner and
 * posts its display to the main thread; on success or error it then runs the optional follow-up
 * runnable.
 */
package app.banner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.http.ResultCallback;

class ImageLoadCallback implements ResultCallback<Bitmap> {
    final AdBannerView banner;
    final Runnable afterLoad;

    ImageLoadCallback(AdBannerView bannerView, Runnable runnable) {
        this.banner = bannerView;
        this.afterLoad = runnable;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        String str = AdBannerView.TAG;

        banner.bitmap = bitmap;
        // The bitmap is set on the view from the main thread
        new Handler(Looper.getMainLooper()).post(new BannerImageTask(this));

        // Runs right after posting, so the follow-up may run before the bitmap is on screen.
        Runnable runnable = this.afterLoad;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onError(Throwable th) {
        Log.e(AdBannerView.TAG, "Load banner image failed", th);
        Runnable runnable = this.afterLoad;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Reads the banner's field, so it shows whatever bitmap the banner holds when the task runs.
     */
    public static void applyBitmap(ImageLoadCallback callback) {
        AdBannerView banner = callback.banner;
        banner.setImageBitmap(banner.bitmap);
    }
}
