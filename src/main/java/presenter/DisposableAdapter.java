package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that starts PhonePresenter's loading state when a check is subscribed.
 */
public final class DisposableAdapter implements Function1 {

    public final PhonePresenter controller;

    public DisposableAdapter(PhonePresenter controller) {
        this.controller = controller;
    }

    /**
     * The argument, the check's Disposable, is not used.
     */
    @Override
    public final Object invoke(Object s) {
        this.controller.getPhoneCheckingSubject().onNext(true);
        return kotlin.Unit.INSTANCE;
    }
}
