// Stand-in for the MobileFuse SDK's AdController (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.renlarix.sdk.network.model.AdmMediaType;
import java.util.Map;
import kotlin.Unit;

public final class AdController {
    public void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType adType, Map additionalInfoArgs) {
    }

    public static Unit handleBaseError(AdController controller, BaseError error) {
        return Unit.INSTANCE;
    }

    public static Unit applyMediaType(AdmMediaType mediaType) {
        return Unit.INSTANCE;
    }

    public static Unit mapMediaType(AdmMediaType mediaType) {
        return Unit.INSTANCE;
    }

    public static Unit handleMarkupResponse(AdController controller, ParsedAdMarkupResponse response) {
        return Unit.INSTANCE;
    }

    public static Unit mapMarkupResponse(AdController controller, ParsedAdMarkupResponse response) {
        return Unit.INSTANCE;
    }

    public static Unit mapBaseError(AdController controller, BaseError error) {
        return Unit.INSTANCE;
    }
}
