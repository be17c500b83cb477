package app.phoneauth;

import kotlin.Unit;
import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Passes a Throwable to PhoneAuthPresenter.onError. The argument must be a Throwable, or the
 * cast fails.
 */
public final class FailureFunction implements Function1 {
    public final PhoneAuthPresenter presenter;

    public FailureFunction(PhoneAuthPresenter phoneAuthPresenter) {
        this.presenter = phoneAuthPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}
