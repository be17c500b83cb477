package offer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One thing the subscription gives, shown as a row of the offer screen's list.
 */
public final class Offer {

    @DrawableRes
    private final int iconRes;
    @StringRes
    private final int textRes;

    public Offer(@DrawableRes int iconRes, @StringRes int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @StringRes
    public int getTextRes() {
        return textRes;
    }
}
