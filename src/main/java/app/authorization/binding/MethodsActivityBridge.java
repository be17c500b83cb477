/*
 * Injects a LoginPresenter by writing straight to the methods activity's public presenter field
 * instead of using a setter.
 */
package app.authorization.binding;

import com.app.authorization.ui.AuthorizationMethodsActivity;

public final class MethodsActivityBridge {
    public static void setPresenter(AuthorizationMethodsActivity activity, LoginPresenter presenter) {
        activity.presenter = presenter;
    }
}
