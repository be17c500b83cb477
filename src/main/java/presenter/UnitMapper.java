/*
 * The argument is cast to Unit but otherwise ignored, onNextClick is called, and Unit is returned;
 * an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes a next click to PhonePresenter.onNextClick.
 */
public final class UnitMapper implements Function1 {

    public final PhonePresenter controller;

    public UnitMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object valueP) {
        Unit value = (Unit) valueP;
        this.controller.onNextClick();
        return kotlin.Unit.INSTANCE;
    }
}
