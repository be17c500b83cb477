package countrycode;

import sr.a_2;

/**
 * Adapts CountryCodesPresenter's error handling to a_2; each run() forwards to the presenter's
 * static method with the captured instance.
 */
public final class CountryCodesErrorRunnable implements a_2 {
    public final CountryCodesPresenter presenter;

    public CountryCodesErrorRunnable(CountryCodesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CountryCodesPresenter.m13errorHandler$lambda0(this.presenter);
    }
}
