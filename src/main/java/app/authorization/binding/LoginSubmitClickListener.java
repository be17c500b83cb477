/*
 * Click listener that forwards any click to the authorization activity's onLoginSubmit; the
 * clicked view is not passed on.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.AuthorizationActivity;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final AuthorizationActivity activity;
    public LoginSubmitClickListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onLoginSubmit();
    }
}
