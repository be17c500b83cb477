/*
 * Runnable that, when run, calls static d_2.c with the stored d_2 instance and a null second
 * argument.
 */
package app.facebook.bridge;

import com.facebook.AccessToken;
import com.facebook.d_2;

public final class CallbackRunnable implements Runnable {
    public final d_2 sessionHolder;

    public CallbackRunnable(d_2 sessionHolder, AccessToken.a_2 token) {
        this.sessionHolder = sessionHolder;
    }

    @Override
    public final void run() {
        d_2.c(this.sessionHolder, null);
    }
}
