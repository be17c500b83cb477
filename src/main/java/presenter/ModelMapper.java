/*
 * On invoke the argument is cast to PhoneRegistrationResult and given to handleSendCodeResult, and
 * Unit is returned since nothing is produced; an argument of another type throws
 * ClassCastException.
 */
package presenter;

import auth3.PhoneRegistrationResult;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.handleSendCodeResult.
 */
public final class ModelMapper implements Function1 {

    public final PhonePresenter controller;

    public ModelMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object r) {
        PhoneRegistrationResult p1 = (PhoneRegistrationResult) r;
        this.controller.handleSendCodeResult(p1);
        return kotlin.Unit.INSTANCE;
    }
}
