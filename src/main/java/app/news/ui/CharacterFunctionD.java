/*
 * Predicate that returns true unless the given Character is a closing curly brace.
 */
package app.news.ui;

import kotlin.jvm.functions.Function1;

public final class CharacterFunctionD implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((Character) obj).charValue() != '}';
    }
}
