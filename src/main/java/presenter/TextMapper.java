/*
 * On invoke the argument is cast to String and given to showInvalidPhone, and Unit is returned
 * since nothing is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.showInvalidPhone.
 */
public final class TextMapper implements Function1 {

    public final PhonePresenter controller;

    public TextMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object textP) {
        String text = (String) textP;
        this.controller.showInvalidPhone(text);
        return kotlin.Unit.INSTANCE;
    }
}
