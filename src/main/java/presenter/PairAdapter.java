package presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin Function2 that picks the phone number (its second argument) for a send-code click.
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
        return p2;
    }
}
