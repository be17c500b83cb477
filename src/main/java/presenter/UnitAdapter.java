/*
 * The argument is cast to Unit but otherwise ignored, onBackClick is called, and Unit is returned;
 * an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes a back click to PhonePresenter.onBackClick.
 */
public final class UnitAdapter implements Function1 {

    public final PhonePresenter controller;

    public UnitAdapter(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object valueP) {
        Unit value = (Unit) valueP;
        this.controller.onBackClick();
        return kotlin.Unit.INSTANCE;
    }
}
