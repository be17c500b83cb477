package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import sr.a_2;

/**
 * a_2 action that runs the end of PhoneRegistrationPresenter's verifyCode for the captured
 * presenter: it clears the verify subscription, so the next code can be checked.
 */
public final class DisposeHandlerRunnable implements a_2 {
    public final PhoneRegistrationPresenter presenter;

    public DisposeHandlerRunnable(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.setVerifyCodeSubscription(null);
    }
}
