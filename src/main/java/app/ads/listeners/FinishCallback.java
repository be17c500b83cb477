/*
 * Implements f1_2.a_2 by forwarding each call of b() to e() on the stored q6_2.e_2.
 */
package app.ads.listeners;

import com.my.target.f1_2;
import com.my.target.q6_2;

public final class FinishCallback implements f1_2.a_2 {

    public final q6_2.e_2 finisher;

    public FinishCallback(q6_2.e_2 finisher) {
        this.finisher = finisher;
    }

    @Override
    public void b() {
        finisher.e();
    }
}
