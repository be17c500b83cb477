/*
 * On invoke the argument is cast to PhoneCheckResult, and sendCodeIfChecked's result is returned
 * as is rather than Unit; an argument of another type throws ClassCastException.
 */
package presenter;

import auth3.PhoneCheckResult;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.sendCodeIfChecked.
 */
public final class RequestMapper implements Function1 {

    public final PhonePresenter controller;

    public RequestMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object r) {
        PhoneCheckResult result = (PhoneCheckResult) r;
        return this.controller.sendCodeIfChecked(result);
    }
}
