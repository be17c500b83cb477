package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that checks the entered phone with PhonePresenter.checkPhone and the current code.
 */
public final class NameMapper implements Function1 {

    public final PhonePresenter controller;

    public NameMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object inputP) {
        // The argument must be a String or null; other types throw ClassCastException.
        String input = (String) inputP;
        this.controller.checkPhone(input, this.controller.phoneCode);
        return kotlin.Unit.INSTANCE;
    }
}
