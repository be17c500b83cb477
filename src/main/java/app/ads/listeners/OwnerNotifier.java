/*
 * Implements s6_2.b_2.a_2 by passing the held s6_2 instance to the static s6_2.g.
 */
package app.ads.listeners;

import com.my.target.s6_2;

public final class OwnerNotifier implements s6_2.b_2.a_2 {
    public final s6_2 owner;

    public OwnerNotifier(s6_2 touchTracker) {
        this.owner = touchTracker;
    }

    @Override
    public final void a() {
        s6_2.g(this.owner);
    }
}
