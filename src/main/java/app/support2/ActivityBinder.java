/*
 * Injects the presenter into a TechSupportActivity through its setPresenter method.
 */
package app.support2;

import com.app.technicalsupport.presentation.TechSupportActivity;

public final class ActivityBinder {
    public static void bindPresenter(TechSupportActivity activity, SupportPresenter p) {
        activity.setPresenter(p);
    }
}
