package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import sr.a_2;

/**
 * a_2 action that runs the final step of PhoneRegisterPresenter's registration for the captured
 * presenter: it tells the view the result.
 */
public final class VerifyPhoneRunnable implements a_2 {
    public final PhoneRegisterPresenter presenter;

    public VerifyPhoneRunnable(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PhoneRegisterPresenter.View view = this.presenter.getView();
        if (view != null) {
            view.notifyRegisterResult();
        }
    }
}
