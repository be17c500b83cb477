// Stand-in for the MobileFuse SDK's RenlaRixImpl (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.exception.Either;
import kotlin.Unit;

public final class RenlaRixImpl {
    public static Unit handleEitherResult(RenlaRixImpl impl, Either result) {
        return Unit.INSTANCE;
    }
}
