package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.onPhoneEntered.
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
        return PhonePresenter.onPhoneEntered(this.controller, input);
    }
}
