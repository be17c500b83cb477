package app.mapping;

import kotlin.jvm.functions.Function1;
import sr.f_2;

/**
 * Adapts a Kotlin Function1 to the stream mapping interface and applies it to each
 * value.
 */
public final class ResultApplier implements f_2 {
    public ResultApplier(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object arg) {
        return function.invoke(arg);
    }

    public final Function1 function;
}
