/*
 * Adapts a Function1 to h_2. The test method casts the predicate's result to Boolean and unboxes
 * it, so a null result throws NullPointerException.
 */
package countrycode;

import kotlin.jvm.functions.Function1;

import sr.h_2;

public final class PresenterTestPredicate implements h_2 {
    public final Function1 predicate;

    public PresenterTestPredicate(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        return (Boolean) this.predicate.invoke(value);
    }
}
