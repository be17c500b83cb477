package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import sr.a_2;

/**
 * a_2 action that runs PhonePresenter's check completion step for the captured presenter: loading
 * ends.
 */
public final class CheckActionRunnable implements a_2 {
    public final PhonePresenter presenter;

    public CheckActionRunnable(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getLoadingSubject().onNext(false);
    }
}
