package app.listeners;


import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin Function2 to Comparator; the sign of the result comes from the function.
 */
public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) function.invoke(first, second)).intValue();
    }
}
