/*
 * Function1 that ignores its argument, even null, and calls the phone presenter's showLoading
 * before returning Unit.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

public final class EventFunction implements Function1 {
    public final PhonePresenter handler;

    public EventFunction(PhonePresenter phonePresenter) {
        this.handler = phonePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
                this.handler.showLoading();
        return Unit.INSTANCE;
    }
}
