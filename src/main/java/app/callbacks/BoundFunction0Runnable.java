/*
 * Holds a Kotlin Function0 and passes the function object, not a computed value, to f0_2.b when
 * run.
 */
package app.callbacks;

import com.inmobi.media.f0_2;

import kotlin.jvm.functions.Function0;

public final class BoundFunction0Runnable implements Runnable {
    public final Function0 function;

    public BoundFunction0Runnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        f0_2.b(this.function);
    }
}
