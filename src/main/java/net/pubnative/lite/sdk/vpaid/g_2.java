package net.pubnative.lite.sdk.vpaid;

import java.util.List;

public final class g_2 {

    /**
     * Packs the four arguments, in order, into one array and hands it to
     * androidx.core.graphics.c_2.a.
     */
    public static List a(final Object first,
                         final Object second,
                         final Object third,
                         final Object fourth) {
        return androidx.core.graphics.c_2.a(new Object[]{first, second, third, fourth});
    }
}
