/*
 * Injects a RegistrationPresenter into a NameAndPasswordFragment through setPresenterInternal; it
 * keeps no state.
 */
package signup;

import auth.RegistrationPresenter;

import com.app.registration.email.ui.NameAndPasswordFragment;

public final class DialogBinder {
    public static void applyDialog(NameAndPasswordFragment nameAndPasswordFragment, RegistrationPresenter registrationPresenter) {
        nameAndPasswordFragment.setPresenterInternal(registrationPresenter);
    }
}
