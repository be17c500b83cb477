/*
 * Window-insets listener with no state: each call goes to the static
 * PhoneAuthActivity.onApplyInsets, and the insets it returns are passed back as this listener's
 * result.
 */
package app.phoneauth;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.phone.PhoneAuthActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PhoneAuthActivity.onApplyInsets(view, windowInsetsCompat);
    }
}
