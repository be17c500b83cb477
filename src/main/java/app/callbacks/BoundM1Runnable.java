/*
 * Defers M1.a, passing the captured M1, an ec_2 and an int in that order. The int is fixed when
 * the runnable is built, not read at run time.
 */
package app.callbacks;

import com.inmobi.media.M1;
import com.inmobi.media.ec_2;

public final class BoundM1Runnable implements Runnable {
    public final M1 target;
    public final ec_2 ec2;
    public final int value;

    public BoundM1Runnable(M1 target, ec_2 ec2, int value) {
        this.target = target;
        this.ec2 = ec2;
        this.value = value;
    }

    @Override
    public final void run() {
        M1.a(this.target, this.ec2, this.value);
    }
}
