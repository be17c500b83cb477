package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import sr.a_2;

/**
 * Wraps the end of PhonePresenter's checkPhone as an a_2 action bound to one presenter instance:
 * it clears the in-flight check, so the next click can start one.
 */
public final class CheckPhoneRunnable implements a_2 {
    public final PhonePresenter presenter;

    public CheckPhoneRunnable(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.setCheckDisposable(null);
    }
}
