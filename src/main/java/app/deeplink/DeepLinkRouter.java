/*
 * Injects a DeepLinkHandler into a ConductorActivity through the activity's setPresenter.
 */
package app.deeplink;

import com.app.deeplinks.ui.ConductorActivity;

public final class DeepLinkRouter {
    public static void forwardToActivity(ConductorActivity activity, DeepLinkHandler handler) {
        activity.setPresenter(handler);
    }
}
