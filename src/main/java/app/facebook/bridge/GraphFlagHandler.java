/*
 * Forwards each boolean delivered to this a_2 callback unchanged to e_2.g.
 */
package app.facebook.bridge;

import com.facebook.e_2;
import com.facebook.internal.d_2.a_2;

public final class GraphFlagHandler implements a_2 {
    @Override
    public final void a(boolean enabled) {
        e_2.g(enabled);
    }
}
