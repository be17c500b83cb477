/*
 * Binds a Q8 and a T8 at construction and, when run, passes both in that order to the static D9.a.
 */
package app.callbacks;

import com.inmobi.media.D9;
import com.inmobi.media.Q8;
import com.inmobi.media.T8;

public final class BoundD9Runnable implements Runnable {
    public final Q8 first;
    public final T8 second;

    public BoundD9Runnable(Q8 first, T8 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        D9.a(this.first, this.second);
    }
}
