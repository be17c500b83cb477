/*
 * Stateless CheckedFunction that casts its input to String and returns whatever
 * CompanionAdsParser.convertCompanionAdsValue produces for it.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.CheckedFunction;

public final class CompanionAdsStringFunction implements CheckedFunction {
    public CompanionAdsStringFunction() {
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        return CompanionAdsParser.convertCompanionAdsValue((String) obj);
    }
}
