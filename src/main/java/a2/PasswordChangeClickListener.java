/*
 * Forwards every click on the view it is attached to into PasswordChangeFragment.handleClick,
 * passing along the fragment captured at construction and the clicked view, so the listener itself
 * holds no logic.
 */
package a2;

import android.view.View;

import com.app.authorization.password_change.presentation.ui.PasswordChangeFragment;

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final PasswordChangeFragment passwordChangeFragment;

    public PasswordChangeClickListener(PasswordChangeFragment passwordChangeFragment) {
        this.passwordChangeFragment = passwordChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PasswordChangeFragment.handleClick(this.passwordChangeFragment, view);
    }
}
