/*
 * Forwards each boolean this a_2 callback receives unchanged to e_2.h.
 */
package app.facebook.bridge;

import com.facebook.e_2;
import com.facebook.internal.d_2.a_2;

public final class SdkFlagSetter implements a_2 {
    @Override
    public final void a(boolean enabled) {
        e_2.h(enabled);
    }
}
