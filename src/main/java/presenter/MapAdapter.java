package presenter;

import functions.PhoneMapper;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to PhoneMapper by invoking it.
 */
public final class MapAdapter implements PhoneMapper {

    public final Function1 function;

    public MapAdapter(Function1 function) {
        this.function = function;
    }

    /**
     * The stored function and the value go to the function, and its result is returned as is.
     */
    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
