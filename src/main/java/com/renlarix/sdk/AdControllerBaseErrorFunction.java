/*
 * Adapts a Kotlin one-argument function onto AdController.handleBaseError for the held controller.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;

import kotlin.jvm.functions.Function1;

public final class AdControllerBaseErrorFunction implements Function1 {
    public final AdController controller;

    public AdControllerBaseErrorFunction(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-BaseError argument fails this cast with ClassCastException.
        return AdController.handleBaseError(this.controller, (BaseError) obj);
    }
}
