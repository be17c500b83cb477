package app.functions;

import kotlin.Pair;

/**
 * The plain value functions behind {@link BinaryFunction} and {@link UnaryFunction}.
 */
public final class ObjectFunctions {

    private ObjectFunctions() {
    }

    /** Combines two values into one pair, the first value first. */
    public static Object combine(Object first, Object second) {
        return new Pair<>(first, second);
    }

    /** The value as text. */
    public static Object map(Object value) {
        return String.valueOf(value);
    }
}
