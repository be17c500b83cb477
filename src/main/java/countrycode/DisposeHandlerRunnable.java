package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import sr.a_2;

/**
 * a_2 action that runs PhoneRegistrationPresenter's disposeHandler step for the captured
 * presenter.
 */
public final class DisposeHandlerRunnable implements a_2 {
    public final PhoneRegistrationPresenter presenter;

    public DisposeHandlerRunnable(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PhoneRegistrationPresenter.m30disposeHandler$lambda6(this.presenter);
    }
}
