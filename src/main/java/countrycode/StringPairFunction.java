package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import kotlin.jvm.functions.Function2;

/**
 * Stateless combiner of two Strings through PhoneRegisterPresenter.token; either non-String
 * argument throws ClassCastException.
 */
public final class StringPairFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return PhoneRegisterPresenter.token$lambda1((String) first, (String) second);
    }
}
