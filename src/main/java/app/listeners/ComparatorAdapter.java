package app.listeners;

import com.chartboost.sdk.impl.z3_2$a;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin Function2 to Comparator; the sign of the result comes from z3_2$a.a.
 */
public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        return z3_2$a.a(function, first, second);
    }
}
