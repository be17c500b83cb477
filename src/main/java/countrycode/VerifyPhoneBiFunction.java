/*
 * Adapts a Kotlin Function2 to c_2. The apply method passes both values, in the given order, to
 * the combiner and returns its result.
 */
package countrycode;

import kotlin.jvm.functions.Function2;

import sr.c_2;

public final class VerifyPhoneBiFunction implements c_2 {
    public final Function2 combiner;

    public VerifyPhoneBiFunction(Function2 combiner) {
        this.combiner = combiner;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return this.combiner.invoke(first, second);
    }
}
