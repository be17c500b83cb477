/*
 * Forwards every click to the static RegistrationByEmailActivity.handleClick with the stored
 * activity and the clicked view, so each listener instance serves one activity.
 */
package signup;

import android.view.View;

import com.app.registration.email.ui.RegistrationByEmailActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final RegistrationByEmailActivity activity;

    public ActivityClickListener(RegistrationByEmailActivity registrationByEmailActivity) {
        this.activity = registrationByEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        RegistrationByEmailActivity.handleClick(this.activity, view);
    }
}
