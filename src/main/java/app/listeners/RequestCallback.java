/*
 * Implements the nk_2.b_2 callback by binding a q0_2 owner to an x2_2 request, so calling a()
 * passes both to the static q0_2.a.
 */
package app.listeners;

import com.chartboost.sdk.impl.nk_2;
import com.chartboost.sdk.impl.q0_2;
import com.chartboost.sdk.impl.x2_2;

public final class RequestCallback implements nk_2.b_2 {
    public final q0_2 owner;
    public final x2_2 request;

    public RequestCallback(q0_2 owner, x2_2 request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void a() {
        q0_2.a(owner, request);
    }
}
