package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

import user.activity.PhoneMapper;

/**
 * Adapts a Function1 to PhoneMapper, delegating each apply call to PhoneAuthPresenter.mapResult.
 */
public final class MapResultMapper implements PhoneMapper {
    public final Function1 function;

    public MapResultMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.PhoneMapper
    public final Object apply(Object obj) {
        return PhoneAuthPresenter.mapResult(this.function, obj);
    }
}
