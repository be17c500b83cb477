/*
 * Passes each window-insets dispatch for a view to TechSupportActivity's static applyWindowInsets
 * and returns its result as the insets handed on; captures nothing.
 */
package app.support2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.technicalsupport.presentation.TechSupportActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return TechSupportActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
