package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import sr.a_2;

/**
 * Runs the end of PhoneRegistrationPresenter's sendCode through a_2: it clears the send
 * subscription, so the code can be requested again.
 */
public final class RegistrationClearedRunnable implements a_2 {
    public final PhoneRegistrationPresenter presenter;

    public RegistrationClearedRunnable(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.setSendCodeSubscription(null);
    }
}
