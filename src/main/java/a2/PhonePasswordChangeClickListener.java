/*
 * Click listener bound to one PhonePasswordChangeActivity at construction; each click passes that
 * activity and the clicked view to the activity's static handleClick, which does all the work.
 */
package a2;

import android.view.View;

import com.app.authorization.password_change.presentation.ui.PhonePasswordChangeActivity;

public final class PhonePasswordChangeClickListener implements View.OnClickListener {
    public final PhonePasswordChangeActivity passwordChangeActivity;

    public PhonePasswordChangeClickListener(PhonePasswordChangeActivity phonePasswordChangeActivity) {
        this.passwordChangeActivity = phonePasswordChangeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhonePasswordChangeActivity.handleClick(this.passwordChangeActivity, view);
    }
}
