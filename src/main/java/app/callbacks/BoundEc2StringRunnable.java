/*
 * Carries an ec_2 and a String to the two-argument overload ec_2.b. The string is passed exactly
 * as given, including null.
 */
package app.callbacks;

import com.inmobi.media.ec_2;

public final class BoundEc2StringRunnable implements Runnable {
    public final ec_2 target;
    public final String value;

    public BoundEc2StringRunnable(ec_2 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ec_2.b(this.target, this.value);
    }
}
