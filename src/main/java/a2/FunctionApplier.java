package a2;

import kotlin.jvm.functions.Function1;

import com.app.authorization.password_change.presentation.ui.PhoneInputFragment;

import mappers.PhoneMapper;

/**
 * Adapts a Kotlin Function1 to PhoneMapper so the mapping goes through
 * PhoneInputFragment.mapToString.
 */
public final class FunctionApplier implements PhoneMapper {
    public final Function1 mapper;

    public FunctionApplier(Function1 function1) {
        this.mapper = function1;
    }

    @Override // mappers.PhoneMapper
    public final Object apply(Object obj) {
        return PhoneInputFragment.mapToString(this.mapper, obj);
    }
}
