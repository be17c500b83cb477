/*
 * Implements a3_2.b_2 by passing each boolean it receives, unchanged, to a on the stored d8_2
 * target.
 */
package app.ads.listeners;

import com.my.target.a3_2;
import com.my.target.d8_2;

public final class BoolCallbackForwarder implements a3_2.b_2 {

    public final d8_2 target;

    public BoolCallbackForwarder(d8_2 target) {
        this.target = target;
    }

    @Override
    public void a(boolean value) {
        target.a(value);
    }
}
