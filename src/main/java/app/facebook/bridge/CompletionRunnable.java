/*
 * Captures a g_2.a_2 and a k_2 so that a later run, on whatever thread executes it, calls static
 * k_2.c with both.
 */
package app.facebook.bridge;

import com.facebook.g_2;
import com.facebook.k_2;

public final class CompletionRunnable implements Runnable {
    public final g_2.a_2 listener;
    public final k_2 request;

    public CompletionRunnable(g_2.a_2 listener, k_2 request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void run() {
        k_2.c(this.listener, this.request);
    }
}
