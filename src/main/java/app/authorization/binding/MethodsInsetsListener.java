/*
 * Window insets listener that delegates to the methods activity's static applySystemBarInsets and
 * returns its result unchanged, so all inset handling lives in the activity.
 */
package app.authorization.binding;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.ui.AuthorizationMethodsActivity;

public final class MethodsInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return AuthorizationMethodsActivity.applySystemBarInsets(view, insets);
    }
}
