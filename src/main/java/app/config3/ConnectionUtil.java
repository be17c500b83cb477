package app.config3;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Picks between an ad's two video variants: the primary one is the portrait variant, shown while
 * the screen is not in landscape.
 */
public final class ConnectionUtil {

    public static boolean shouldUsePrimary(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
