/*
 * Adapts a Kotlin one-argument function onto AdController.handleMarkupResponse, binding the
 * controller given at construction.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;

import kotlin.jvm.functions.Function1;

public final class AdControllerMarkupResponseFunction implements Function1 {
    public final AdController controller;

    public AdControllerMarkupResponseFunction(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ParsedAdMarkupResponse or null, or the cast throws.
        return AdController.handleMarkupResponse(this.controller, (ParsedAdMarkupResponse) obj);
    }
}
