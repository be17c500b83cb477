/*
 * Stateless insets listener that hands each view and its WindowInsetsCompat to the static
 * RegistrationByEmailActivity.applyWindowInsets and returns whatever insets that call gives back.
 */
package signup;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.registration.email.ui.RegistrationByEmailActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return RegistrationByEmailActivity.applyWindowInsets(view, windowInsetsCompat);
    }
}
