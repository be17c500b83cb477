/*
 * Window insets listener that hands each insets dispatch to the backup settings activity's static
 * helper and returns that helper's result as the insets passed on.
 */
package app.backup.ui2;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.backup.presentation.view.BackupSettingActivity;

public final class BackupWindowInsetsListener implements OnApplyWindowInsetsListener {

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return BackupSettingActivity.applySystemBarInsets(view, windowInsetsCompat);
    }
}
