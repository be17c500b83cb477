/*
 * Defers v6_2.f with a v6_2 and two Strings. The strings are passed in constructor order, first
 * then second, so swapping them changes the call.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6FStringRunnable implements Runnable {
    public final v6_2 target;
    public final String first;
    public final String second;

    public BoundV6FStringRunnable(v6_2 target, String first, String second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        v6_2.f(this.target, this.first, this.second);
    }
}
