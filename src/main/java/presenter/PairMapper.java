package presenter;

import functions.BiFunction;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin Function2 to BiFunction through PhonePresenter.applyTwoArgs.
 */
public final class PairMapper implements BiFunction {

    public final Function2 function;

    public PairMapper(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Both arguments are passed uncast with the stored two-argument function.
        return PhonePresenter.applyTwoArgs(this.function, first, second);
    }
}
