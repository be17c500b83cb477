package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.App;

/**
 * Small screen helpers: hiding the soft keyboard and toasts on the app's context.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        final View focus = activity.getCurrentFocus();
        if (focus != null) {
            final InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
