/*
 * Implements f1_2.a_2 by calling g() on the held a5_2 whenever b() fires.
 */
package app.ads.listeners;

import com.my.target.a5_2;

public final class TargetCompletionForwarder implements com.my.target.f1_2.a_2 {
    public final a5_2 target;

    public TargetCompletionForwarder(a5_2 targetHost) {
        this.target = targetHost;
    }

    @Override
    public final void b() {
        this.target.g();
    }
}
