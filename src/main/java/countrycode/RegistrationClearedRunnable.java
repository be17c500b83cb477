package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import sr.a_2;

/**
 * Runs PhoneRegistrationPresenter's onCleared work through a_2, holding the presenter until this
 * object is released.
 */
public final class RegistrationClearedRunnable implements a_2 {
    public final PhoneRegistrationPresenter presenter;

    public RegistrationClearedRunnable(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PhoneRegistrationPresenter.m28onCleared$lambda2(this.presenter);
    }
}
