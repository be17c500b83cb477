package net.pubnative.lite.sdk.vpaid;

import java.util.List;

public final class g_2 {

    /**
     * Packs the four arguments, in order, into an unmodifiable list (List.of, which the renamed
     * androidx.core.graphics.c_2.a backported).
     */
    public static List a(final Object first,
                         final Object second,
                         final Object third,
                         final Object fourth) {
        return List.of(first, second, third, fourth);
    }
}
