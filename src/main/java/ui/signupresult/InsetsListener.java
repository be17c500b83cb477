/*
 * Stateless window-insets listener that delegates to SignUpResultActivity.applyInsets and returns
 * whatever insets that method gives back.
 */
package ui.signupresult;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.registration.presentation.SignUpResultActivity;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return SignUpResultActivity.applyInsets(view, insets);
    }
}
