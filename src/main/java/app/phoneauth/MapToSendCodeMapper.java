package app.phoneauth;

import kotlin.jvm.functions.Function1;

import user.activity.PhoneMapper;

/**
 * Adapts a Function1 to PhoneMapper through PhonePresenter.mapToSendCode.
 */
public final class MapToSendCodeMapper implements PhoneMapper {
    public final Function1 function;

    public MapToSendCodeMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.PhoneMapper
    public final Object apply(Object obj) {
        return PhonePresenter.mapToSendCode(this.function, obj);
    }
}
