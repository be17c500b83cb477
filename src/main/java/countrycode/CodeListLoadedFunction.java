package countrycode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import auth3.PhoneCodeList;

/**
 * Delivers a loaded code list to CountryCodesPresenter.onCountryCodesLoaded, the success handler
 * of attachView.
 */
public final class CodeListLoadedFunction implements Function1 {
    public final CountryCodesPresenter presenter;

    public CodeListLoadedFunction(CountryCodesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a PhoneCodeList or null, otherwise the cast throws ClassCastException.
        this.presenter.onCountryCodesLoaded((PhoneCodeList) value);
        return Unit.INSTANCE;
    }
}
