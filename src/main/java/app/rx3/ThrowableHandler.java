package app.rx3;

import kotlin.jvm.functions.Function1;

import reactive.DisposableResource;

/**
 * Passes a failure to AwaitKt.disposeOnError together with the held resource; the argument must be
 * a Throwable.
 */
public final class ThrowableHandler implements Function1 {
    public final DisposableResource resource;

    public ThrowableHandler(DisposableResource resource) {
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object obj) {
        return AwaitKt.disposeOnError(this.resource, (Throwable) obj);
    }
}
