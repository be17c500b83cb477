/*
 * Holds a Kotlin Function0 and hands the function object itself, not its result, to f0_2.a when
 * run.
 */
package app.callbacks;

import com.inmobi.media.f0_2;

import kotlin.jvm.functions.Function0;

public final class BoundF0Runnable implements Runnable {
    public final Function0 function;

    public BoundF0Runnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        f0_2.a(this.function);
    }
}
