/*
 * Stateless insets listener that hands each view and its window insets to
 * PhonePasswordChangeActivity.applyWindowInsets and returns whatever insets that method gives back
 * to the framework.
 */
package a2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.password_change.presentation.ui.PhonePasswordChangeActivity;

public final class PhoneInsetsListener implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PhonePasswordChangeActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
