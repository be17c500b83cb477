/*
 * Defers the three-argument v6_2.b, passing the captured v6_2 and both Strings in constructor
 * order. The v6_2.f call takes the same argument shape.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6TwoStringRunnable implements Runnable {
    public final v6_2 target;
    public final String first;
    public final String second;

    public BoundV6TwoStringRunnable(v6_2 target, String first, String second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        v6_2.b(this.target, this.first, this.second);
    }
}
