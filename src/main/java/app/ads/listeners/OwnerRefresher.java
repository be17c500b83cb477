/*
 * Implements x_2.a_2 by calling the no-argument b() on the held u7_2 object.
 */
package app.ads.listeners;

import com.my.target.u7_2;

public final class OwnerRefresher implements com.my.target.x_2.a_2 {
    public final u7_2 owner;

    public OwnerRefresher(u7_2 finishTarget) {
        this.owner = finishTarget;
    }

    @Override
    public final void a() {
        this.owner.b();
    }
}
