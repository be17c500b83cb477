/*
 * Window insets listener that delegates to the phone binding activity's static
 * applySystemBarInsets and returns its result unchanged, so inset handling lives in the activity.
 */
package app.authorization.binding;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.ui.PhoneNumberBindingActivity;

public final class PhoneInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return PhoneNumberBindingActivity.applySystemBarInsets(view, insets);
    }
}
