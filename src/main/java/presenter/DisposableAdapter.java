package presenter;

import kotlin.jvm.functions.Function1;
import rx.disposables.DisposableHandle;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.onSubscribeStart.
 */
public final class DisposableAdapter implements Function1 {

    public final PhonePresenter controller;

    public DisposableAdapter(PhonePresenter controller) {
        this.controller = controller;
    }

    /**
     * The argument must be a DisposableHandle or null; other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object s) {
        return PhonePresenter.onSubscribeStart(this.controller, (DisposableHandle) s);
    }
}
