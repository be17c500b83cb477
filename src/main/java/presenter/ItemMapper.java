package presenter;

import functions.PhoneMapper;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to PhoneMapper through PasswordPresenter.switchToSingle.
 */
public final class ItemMapper implements PhoneMapper {

    public final Function1 function;

    public ItemMapper(Function1 function) {
        this.function = function;
    }

    /**
     * The stored function and the uncast value go to the static helper, whose result is returned.
     */
    @Override
    public final Object apply(Object value) {
        return PasswordPresenter.switchToSingle(this.function, value);
    }
}
