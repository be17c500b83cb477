/*
 * Defers S0.b with an S0 and an ec_2 bound at construction. The same pair is passed to S0.c by a
 * runnable with identical fields.
 */
package app.callbacks;

import com.inmobi.media.S0;
import com.inmobi.media.ec_2;

public final class BoundS0Ec2BRunnable implements Runnable {
    public final S0 target;
    public final ec_2 value;

    public BoundS0Ec2BRunnable(S0 target, ec_2 value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        S0.b(this.target, this.value);
    }
}
