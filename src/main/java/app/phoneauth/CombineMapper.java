package app.phoneauth;

import kotlin.jvm.functions.Function2;

import user.activity.BiMapper;

/**
 * Adapts a Function2 to BiMapper through PhonePresenter.applyCombine.
 */
public final class CombineMapper implements BiMapper {
    public final Function2 function;

    public CombineMapper(Function2 function2) {
        this.function = function2;
    }

    @Override // user.activity.BiMapper
    public final Object apply(Object obj, Object obj2) {
        return PhonePresenter.applyCombine(this.function, obj, obj2);
    }
}
