package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a Throwable to PhonePresenter.handleError. The cast fails for any other type.
 */
public final class ErrorFunction implements Function1 {
    public final PhonePresenter presenter;

    public ErrorFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.handleError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
