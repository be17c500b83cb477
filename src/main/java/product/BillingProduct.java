package product;

import androidx.annotation.DrawableRes;

/**
 * The subscription product an offer screen is about: the image it is shown with.
 */
public final class BillingProduct {

    @DrawableRes
    private final int imageRes;

    public BillingProduct(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
    }

    @DrawableRes
    public int getImageRes() {
        return imageRes;
    }
}
