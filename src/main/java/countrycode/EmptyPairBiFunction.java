package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless combiner that takes a Unit and a Pair and passes both to verifyPhone.
 */
public final class EmptyPairBiFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments of other types throw ClassCastException.
        return PhoneRegisterPresenter.m39verifyPhone$lambda2((Unit) first, (Pair) second);
    }
}
