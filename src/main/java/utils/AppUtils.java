package utils;

import android.app.Activity;
import android.widget.Toast;

import com.app.App;

import app.logging3.StringUtils;

/**
 * Small screen helpers: hiding the soft keyboard and toasts on the app's context.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        StringUtils.hideKeyboard(activity);
    }

    public static void showToast(String message) {
        StringUtils.showToast(message);
    }

    public static void showLongToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
