/*
 * Implements f5_2.b_2 by calling the no-argument a() on the held f5_2 instance.
 */
package app.ads.listeners;

import com.my.target.f5_2;

public final class OwnerCloseForwarder implements f5_2.b_2 {
    public final f5_2 owner;

    public OwnerCloseForwarder(f5_2 stateMachine) {
        this.owner = stateMachine;
    }

    @Override
    public final void a() {
        this.owner.a();
    }
}
