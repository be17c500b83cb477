/*
 * Implements the nk_2.b_2 callback by binding a g2_2 owner to a ShowEvent, so calling a() passes
 * both to the static g2_2.a.
 */
package app.listeners;

import com.chartboost.sdk.events.ShowEvent;
import com.chartboost.sdk.impl.g2_2;
import com.chartboost.sdk.impl.nk_2;

public final class ShowEventCallback implements nk_2.b_2 {
    public final g2_2 owner;
    public final ShowEvent event;

    public ShowEventCallback(g2_2 owner, ShowEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void a() {
        g2_2.a(owner, event);
    }
}
