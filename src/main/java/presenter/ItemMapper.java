package presenter;

import functions.PhoneMapper;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to PhoneMapper by invoking it.
 */
public final class ItemMapper implements PhoneMapper {

    public final Function1 function;

    public ItemMapper(Function1 function) {
        this.function = function;
    }

    /**
     * The stored function and the uncast value go to the function, whose result is returned.
     */
    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
