/*
 * Click listener that passes the activity and the clicked view to the methods activity's static
 * onCancelClick, so the handler can tell which view fired.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.AuthorizationMethodsActivity;

public final class MethodsCancelClickListener implements View.OnClickListener {
    public final AuthorizationMethodsActivity activity;

    public MethodsCancelClickListener(AuthorizationMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AuthorizationMethodsActivity.onCancelClick(activity, view);
    }
}
