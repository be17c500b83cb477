/*
 * Stateless insets listener: each call goes to the static PersonInfoActivity.handleWindowInsets
 * with the same view and insets, and that method's result is returned unchanged.
 */
package personinfo;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.authorization.personinfo.ui.PersonInfoActivity;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return PersonInfoActivity.handleWindowInsets(view, windowInsetsCompat);
    }
}
