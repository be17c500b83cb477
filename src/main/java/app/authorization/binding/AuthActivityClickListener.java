/*
 * Click listener that forwards any click to the authorization activity's onLoginClick, without
 * passing on which view was clicked.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.AuthorizationActivity;

public final class AuthActivityClickListener implements View.OnClickListener {
    public final AuthorizationActivity activity;

    public AuthActivityClickListener(AuthorizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onLoginClick();
    }
}
