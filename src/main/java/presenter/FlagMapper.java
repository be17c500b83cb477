/*
 * On invoke the argument is cast to Boolean and given to showLoadingState, and Unit is returned
 * since nothing is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.showLoadingState.
 */
public final class FlagMapper implements Function1 {

    public final PhonePresenter controller;

    public FlagMapper(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object loadingP) {
        Boolean loading = (Boolean) loadingP;
        this.controller.showLoadingState(loading);
        return kotlin.Unit.INSTANCE;
    }
}
