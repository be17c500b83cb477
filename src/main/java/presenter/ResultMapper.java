package presenter;

import functions.PhoneMapper;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to PhoneMapper by invoking it.
 */
public final class ResultMapper implements PhoneMapper {

    public final Function1 function;

    public ResultMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The stored function and the uncast value go to the function, whose result is returned.
        return this.function.invoke(value);
    }
}
