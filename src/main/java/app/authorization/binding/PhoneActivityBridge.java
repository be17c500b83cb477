/*
 * Injects a SessionService into the phone number binding activity through its setter, keeping the
 * wiring outside the activity.
 */
package app.authorization.binding;

import com.app.authorization.ui.PhoneNumberBindingActivity;

import auth.SessionService;

public final class PhoneActivityBridge {
    public static void bindSessionService(PhoneNumberBindingActivity activity, SessionService service) {
        activity.setSessionService(service);
    }
}
