/*
 * Despite carrying an ec_2 as its first field, this runnable calls v6_2.a, passing the ec_2, the
 * v6_2 and the String in that order.
 */
package app.callbacks;

import com.inmobi.media.ec_2;
import com.inmobi.media.v6_2;

public final class BoundEc2V6Runnable implements Runnable {
    public final ec_2 target;
    public final v6_2 source;
    public final String value;

    public BoundEc2V6Runnable(ec_2 target, v6_2 source, String value) {
        this.target = target;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void run() {
        v6_2.a(this.target, this.source, this.value);
    }
}
