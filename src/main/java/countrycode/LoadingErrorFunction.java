/*
 * Holds one CountryCodesPresenter. The invoke method casts its argument to Throwable, passes it
 * on, and returns Unit; a non-Throwable argument throws ClassCastException.
 */
package countrycode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes a loading failure to CountryCodesPresenter.onCountryCodesError.
 */
public final class LoadingErrorFunction implements Function1 {
    public final CountryCodesPresenter presenter;

    public LoadingErrorFunction(CountryCodesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        this.presenter.onCountryCodesError((Throwable) value);
        return Unit.INSTANCE;
    }
}
