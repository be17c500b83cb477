/*
 * Callable whose call returns whatever static e_2.e yields when given a null argument.
 */
package app.facebook.bridge;

import com.facebook.e_2;

import java.util.concurrent.Callable;

public final class NullArgCallable implements Callable {
    public NullArgCallable(e_2.b_2 callback) {
    }

    @Override
    public final Object call() {
        return e_2.e(null);
    }
}
