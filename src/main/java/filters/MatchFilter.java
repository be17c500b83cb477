/*
 * Adapts PreferencesProvider.matches to a Kotlin one-argument function over the held list; an
 * argument that is not a String makes the cast throw.
 */
package filters;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchFilter implements Function1 {

    public final ArrayList items;

    public MatchFilter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        return PreferencesProvider.matches(this.items, (String) value);
    }
}
