package presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin Function2 that passes its arguments to PhonePresenter.selectPhoneNumber.
 */
public final class PairAdapter implements Function2 {


    public PairAdapter() {

    }

    /**
     * The arguments must be a Unit and a String; other types throw ClassCastException here.
     */
    @Override
    public final Object invoke(Object first, Object second) {

        Unit p1 = (Unit) first;
        String p2 = (String) second;
        return PhonePresenter.selectPhoneNumber(p1, p2);
    }
}
