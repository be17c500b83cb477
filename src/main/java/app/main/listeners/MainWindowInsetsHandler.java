/*
 * Passes insets to MainActivity's static applyWindowInsets and returns its result. Unlike the
 * content handler, it does not use the navigation bar padding method.
 */
package app.main.listeners;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.ui.activity.MainActivity;

public final class MainWindowInsetsHandler implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return MainActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
