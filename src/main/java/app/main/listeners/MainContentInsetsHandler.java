/*
 * Hands window insets for a view to MainActivity's static applyNavigationBarPaddingStatic and
 * returns its result. The listener holds no state, so one instance can serve more than one view.
 */
package app.main.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.ui.activity.MainActivity;

public final class MainContentInsetsHandler implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MainActivity.applyNavigationBarPaddingStatic(view, windowInsetsCompat);
    }
}
