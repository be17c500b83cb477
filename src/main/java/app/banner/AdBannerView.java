/*
 * Shows one banner image fetched from a URL, scaled to fit and filling its parent, and forwards
 * taps to an optional listener. loadImage hands the URL to ImageFetcher with an ImageLoadCallback,
 * which stores the result in the package-visible bitmap field and then sets it on the view; the
 * passed runnable runs once loading ends, whether it succeeded or failed.
 */
package app.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageFetcher;

public class AdBannerView extends ImageView implements View.OnClickListener {
    static final String TAG = ("Fenvelia." + AdBannerView.class.getSimpleName());
    Bitmap bitmap;
    private String imageUrl;
    private View.OnClickListener clickListener;

    public AdBannerView(Context context, String str, View.OnClickListener view) {
        super(context);
        this.imageUrl = str;
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (view != null) {
            this.clickListener = view;
            setOnClickListener(this);
        }
    }

    public boolean isUrlEmpty() {
        String url = this.imageUrl;
        return url == null || url.length() == 0;
    }

    public void loadImage(Runnable runnable) {
        // With no URL nothing is fetched and the runnable runs at once, on the caller's thread.
        if (isUrlEmpty()) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        new ImageFetcher().load(imageUrl, new ImageLoadCallback(this, runnable));
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
