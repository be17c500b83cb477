package app.functions;

import kotlin.Pair;

/**
 * The function behind {@link BoundFunction1}: stamps a value with a time.
 */
public final class LongFunctions {

    private LongFunctions() {
    }

    /** The value paired with the time (milliseconds since the epoch) it is stamped with. */
    public static Object apply(long epochMillis, Object value) {
        return new Pair<>(epochMillis, value);
    }
}
