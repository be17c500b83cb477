/*
 * Implements a3_2.b_2 by passing each boolean it receives, unchanged, to c on the stored r7_2
 * target.
 */
package app.ads.listeners;

import com.my.target.a3_2;
import com.my.target.r7_2;

public final class BoolCallbackForwarderB implements a3_2.b_2 {

    public final r7_2 target;

    public BoolCallbackForwarderB(r7_2 target) {
        this.target = target;
    }

    @Override
    public void a(boolean value) {
        target.c(value);
    }
}
