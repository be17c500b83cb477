/*
 * Click listener that passes the activity and the clicked view to the methods activity's static
 * onAddClick, so the handler can tell which view fired.
 */
package app.authorization.binding;

import android.view.View;

import com.app.authorization.ui.AuthorizationMethodsActivity;

public final class MethodsClickListener implements View.OnClickListener {
    public final AuthorizationMethodsActivity activity;

    public MethodsClickListener(AuthorizationMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AuthorizationMethodsActivity.onAddClick(activity, view);
    }
}
