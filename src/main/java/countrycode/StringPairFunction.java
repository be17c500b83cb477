package countrycode;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

/**
 * Stateless combiner of two Strings into a Pair (PhoneRegisterPresenter's ::Pair); either non-String
 * argument throws ClassCastException.
 */
public final class StringPairFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        return new Pair((String) first, (String) second);
    }
}
