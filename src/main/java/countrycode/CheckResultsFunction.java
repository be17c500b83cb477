package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import auth3.PhoneCheckResult;

/**
 * Maps a PhoneCheckResult through PhonePresenter's checkResults handler and returns the mapped
 * value.
 */
public final class CheckResultsFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckResultsFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a PhoneCheckResult throws ClassCastException before the presenter
        // runs.
        return PhonePresenter.m6_get_checkResults_$lambda10(this.presenter, (PhoneCheckResult) value);
    }
}
