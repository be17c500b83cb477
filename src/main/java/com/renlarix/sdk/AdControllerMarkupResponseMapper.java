/*
 * Adapts a Kotlin one-argument function onto AdController.mapMarkupResponse, binding the
 * controller given at construction.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;

import kotlin.jvm.functions.Function1;

public final class AdControllerMarkupResponseMapper implements Function1 {
    public final AdController controller;

    public AdControllerMarkupResponseMapper(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Whatever mapMarkupResponse returns is handed back unchanged as the function's result.
        return AdController.mapMarkupResponse(this.controller, (ParsedAdMarkupResponse) obj);
    }
}
