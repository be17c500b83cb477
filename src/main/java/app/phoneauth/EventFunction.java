package app.phoneauth;

import kotlin.jvm.functions.Function1;

import disposables.DisposableHandle;

/**
 * Function1 adapter that receives a DisposableHandle and passes it to the presenter.
 */
public final class EventFunction implements Function1 {
    public final PhonePresenter handler;

    public EventFunction(PhonePresenter phonePresenter) {
        this.handler = phonePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DisposableHandle; anything else fails the cast at runtime.
        return PhonePresenter.onShowLoading(this.handler, (DisposableHandle) obj);
    }
}
