/*
 * Stateless five-argument Kotlin function that returns the result of
 * MfxRequestAdKt.createMfxBidRequest.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.mfx.MfxRequestAdKt;

import kotlin.jvm.functions.Function5;

public final class MfxBidRequestFactory implements Function5 {
    public MfxBidRequestFactory() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments must arrive as String, Integer, Integer, Boolean and Float in that order, and
        // null passes each cast.
        return MfxRequestAdKt.createMfxBidRequest((String) obj, (Integer) obj2, (Integer) obj3, (Boolean) obj4, (Float) obj5);
    }
}
