/*
 * Click listener that forwards any click to the authorization activity's onForgotPasswordClick,
 * ignoring which view was clicked.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.AuthorizationActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final AuthorizationActivity activity;
    public ForgotPasswordClickListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onForgotPasswordClick();
    }
}
