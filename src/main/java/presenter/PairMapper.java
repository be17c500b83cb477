package presenter;

import functions.BiFunction;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin Function2 to BiFunction by invoking it.
 */
public final class PairMapper implements BiFunction {

    public final Function2 function;

    public PairMapper(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Both arguments are passed uncast to the stored two-argument function.
        return this.function.invoke(first, second);
    }
}
