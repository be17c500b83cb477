package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import sr.a_2;

/**
 * Wraps PhonePresenter's checkPhone step as an a_2 action bound to one presenter instance.
 */
public final class CheckPhoneRunnable implements a_2 {
    public final PhonePresenter presenter;

    public CheckPhoneRunnable(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PhonePresenter.m15checkPhone$lambda9(this.presenter);
    }
}
