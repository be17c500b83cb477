package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

import user.activity.PhoneMapper;

/**
 * Adapts a Kotlin Function1 to PhoneMapper, delegating each apply call to
 * PhoneAuthPresenter.applyMapper.
 */
public final class ApplyMapper implements PhoneMapper {
    public final Function1 function;

    public ApplyMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.PhoneMapper
    public final Object apply(Object obj) {
        return PhoneAuthPresenter.applyMapper(this.function, obj);
    }
}
