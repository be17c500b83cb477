package countrycode;

import sr.a_2;

/**
 * Adapts CountryCodesPresenter's end-of-load step to a_2 (the doFinally of attachView): each run()
 * hides the captured presenter's loading state.
 */
public final class CountryCodesErrorRunnable implements a_2 {
    public final CountryCodesPresenter presenter;

    public CountryCodesErrorRunnable(CountryCodesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.hideLoadingState();
    }
}
