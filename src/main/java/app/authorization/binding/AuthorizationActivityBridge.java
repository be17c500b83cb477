/*
 * Static helpers that inject dependencies into the authorization activity through its setters: the
 * analytics event logger and the presenter, typed as AuthorizationView.
 */
package app.authorization.binding;

import analytics2.EventLogger;

import com.app.authorization.ui.AuthorizationActivity;

public final class AuthorizationActivityBridge {

  public static void bindAnalytics(AuthorizationActivity activity, EventLogger logger) {
    activity.setAnalytics(logger);
  }

  public static void bindView(AuthorizationActivity activity, AuthorizationView view) {
    activity.setPresenter(view);
  }
}
