/*
 * Defers S0.a with an S0, a Kotlin Function0 and a Function1 bound at construction. This runnable
 * never invokes either function itself; it only hands both objects over.
 */
package app.callbacks;

import com.inmobi.media.S0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundS0FunctionsRunnable implements Runnable {
    public final S0 target;
    public final Function0 onSuccess;
    public final Function1 onFailure;

    public BoundS0FunctionsRunnable(S0 target, Function0 onSuccess, Function1 onFailure) {
        this.target = target;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        S0.a(this.target, this.onSuccess, this.onFailure);
    }
}
