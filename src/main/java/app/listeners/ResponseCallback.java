/*
 * Implements v0_2 by pairing a q0_2 owner with an r1_2 listener; each message given to a is passed
 * with both to the static q0_2.a overload.
 */
package app.listeners;

import com.chartboost.sdk.impl.q0_2;
import com.chartboost.sdk.impl.r1_2;
import com.chartboost.sdk.impl.v0_2;

public final class ResponseCallback implements v0_2 {
    public final q0_2 owner;
    public final r1_2 listener;

    public ResponseCallback(q0_2 owner, r1_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void a(String message) {
        q0_2.a(owner, listener, message);
    }
}
