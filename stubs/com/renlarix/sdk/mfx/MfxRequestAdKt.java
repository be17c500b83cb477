// Stand-in for the MobileFuse SDK's MfxRequestAdKt (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.mfx;

import kotlin.Unit;

public final class MfxRequestAdKt {
    public static Unit createMfxBidRequest(String placementId, Integer width, Integer height, Boolean isTestMode, Float floorPrice) {
        return Unit.INSTANCE;
    }
}
