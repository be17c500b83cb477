/*
 * Window insets listener that delegates to the authorization activity's static
 * applySystemBarInsets and returns its insets unchanged, so all inset handling lives in the
 * activity.
 */
package app.authorization.binding;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.ui.AuthorizationActivity;

public final class AuthInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return AuthorizationActivity.applySystemBarInsets(view, insets);
    }
}
