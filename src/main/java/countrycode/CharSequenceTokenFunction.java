package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterNamePasswordFragment;

import kotlin.jvm.functions.Function1;

/**
 * Stateless CharSequence mapping through the fragment's m50 token method, separate from the m48
 * variant.
 */
public final class CharSequenceTokenFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        // Non-CharSequence input throws ClassCastException.
        return PhoneRegisterNamePasswordFragment.m50token$lambda0((CharSequence) value);
    }
}
