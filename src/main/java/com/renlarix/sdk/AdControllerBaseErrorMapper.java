/*
 * Adapts a Kotlin one-argument function onto AdController.mapBaseError, passing the held
 * controller first.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;

import kotlin.jvm.functions.Function1;

public final class AdControllerBaseErrorMapper implements Function1 {
    public final AdController controller;

    public AdControllerBaseErrorMapper(AdController adController) {
        this.controller = adController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null passes the BaseError cast, and any other type throws ClassCastException.
        return AdController.mapBaseError(this.controller, (BaseError) obj);
    }
}
