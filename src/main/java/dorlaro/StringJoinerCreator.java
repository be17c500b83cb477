package dorlaro;

import java.util.function.Supplier;


/**
 * Supplies a new builder of jsoup's initial builder size on each call, taking no delimiter.
 */
public final class StringJoinerCreator implements Supplier {
    @Override
    public final Object get() {
        return new StringBuilder(1024);
    }
}
