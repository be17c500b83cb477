package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The playback settings the Bluetooth receiver reads: restart after a Bluetooth device connects,
 * autoplay, and whether the autoplay toast was shown once.
 */
public class SettingsHelper {

    private static final String RESTART_AFTER_BLUETOOTH = "restart_after_bluetooth";
    private static final String AUTOPLAY = "autoplay";
    private static final String AUTOPLAY_TOAST_SHOWN = "autoplay_toast_shown";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isRestartAfterBluetooth(Context context) {
        return preferences(context).getBoolean(RESTART_AFTER_BLUETOOTH, false);
    }

    public static boolean isAutoplayEnabled(Context context) {
        return preferences(context).getBoolean(AUTOPLAY, false);
    }

    public static boolean shouldShowAutoplayToast(Context context) {
        return !preferences(context).getBoolean(AUTOPLAY_TOAST_SHOWN, false);
    }

    public static void markAutoplayToastShown(Context context) {
        preferences(context).edit().putBoolean(AUTOPLAY_TOAST_SHOWN, true).apply();
    }
}
