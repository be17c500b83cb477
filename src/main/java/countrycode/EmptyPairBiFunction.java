package countrycode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless combiner that takes a click (Unit) and the latest name and password Pair and keeps the
 * Pair, as PhoneRegisterPresenter.attachView does.
 */
public final class EmptyPairBiFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments of other types throw ClassCastException.
        return (Pair) second;
    }
}
