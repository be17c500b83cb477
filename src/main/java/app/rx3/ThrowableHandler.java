package app.rx3;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

/**
 * Disposes the held subscription when the waiting coroutine is cancelled, whatever the cause.
 */
public final class ThrowableHandler implements Function1 {
    public final Disposable resource;

    public ThrowableHandler(Disposable resource) {
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object obj) {
        this.resource.dispose();
        return Unit.INSTANCE;
    }
}
