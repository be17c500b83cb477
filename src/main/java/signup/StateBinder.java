/*
 * Injects an EmailCheckPresenter into a RegistrationByEmailFragment through setPresenter; it keeps
 * no state.
 */
package signup;

import registration.EmailCheckPresenter;

public final class StateBinder {
    public static void applyState(RegistrationByEmailFragment registrationByEmailFragment, EmailCheckPresenter emailCheckPresenter) {
        registrationByEmailFragment.setPresenter(emailCheckPresenter);
    }
}
