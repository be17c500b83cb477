package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterNamePasswordFragment;

import kotlin.jvm.functions.Function1;

/**
 * Stateless mapping of a CharSequence to whatever the fragment's token method returns.
 */
public final class CharSequenceFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Non-CharSequence input throws ClassCastException at the cast.
        return PhoneRegisterNamePasswordFragment.m48token$lambda0((CharSequence) value);
    }
}
