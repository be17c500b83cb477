package countrycode;

import kotlin.jvm.functions.Function1;

import auth3.PhoneCodeList;

/**
 * Delivers a loaded code list to CountryCodesPresenter; the result of the static call is returned
 * unchanged.
 */
public final class CodeListLoadedFunction implements Function1 {
    public final CountryCodesPresenter presenter;

    public CodeListLoadedFunction(CountryCodesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a PhoneCodeList or null, otherwise the cast throws ClassCastException.
        return CountryCodesPresenter.m16loadingHandler$lambda1(this.presenter, (PhoneCodeList) value);
    }
}
