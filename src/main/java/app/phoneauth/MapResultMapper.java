package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Adapts a Function1 to Function, delegating each apply call to it.
 */
public final class MapResultMapper implements Function {
    public final Function1 function;

    public MapResultMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
