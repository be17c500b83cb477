/*
 * Implements d_2.a_2 by handing each Context it receives unchanged to a(Context) on the held g5_2
 * object.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.g5_2;

public final class ContextForwarder implements com.my.target.d_2.a_2 {
    public final g5_2 target;

    public ContextForwarder(g5_2 contextTarget) {
        this.target = contextTarget;
    }

    @Override
    public final void a(Context context) {
        this.target.a(context);
    }
}
