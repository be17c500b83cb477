package filters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a list lookup to a Kotlin one-argument function: whether the list holds the value. The
 * argument must be a String or the cast throws.
 */
public final class ContainsFilter implements Function1 {

    public final ArrayList items;

    public ContainsFilter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        return this.items.contains((String) value);
    }
}
