/*
 * Function1 that casts its argument to Boolean, passes it to PhonePresenter.onLoadingChanged and
 * returns Unit; any other type fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingChangedFunction implements Function1 {
    public final PhonePresenter presenter;

    public LoadingChangedFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.onLoadingChanged((Boolean) obj);
        return Unit.INSTANCE;
    }
}
