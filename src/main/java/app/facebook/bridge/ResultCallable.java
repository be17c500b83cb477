/*
 * Callable returning the value of static e_2.i, evaluated at call time.
 */
package app.facebook.bridge;

import com.facebook.e_2;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    @Override
    public final Object call() {
        return e_2.i();
    }
}
