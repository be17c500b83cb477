/*
 * On invoke the argument is cast to PhoneCheckResult and given to handleCheckResult, and Unit is
 * returned since nothing is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import auth3.PhoneCheckResult;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.handleCheckResult.
 */
public final class EventMapper implements Function1 {

    public final PhonePresenter controller;

    public EventMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object r) {
        PhoneCheckResult result = (PhoneCheckResult) r;
        this.controller.handleCheckResult(result);
        return kotlin.Unit.INSTANCE;
    }
}
