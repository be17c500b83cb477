/*
 * Stateless Kotlin one-argument function that casts its argument to AdmMediaType and calls the
 * static AdController.applyMediaType.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.network.model.AdmMediaType;

import kotlin.jvm.functions.Function1;

public final class AdControllerMediaTypeFunction implements Function1 {
    public AdControllerMediaTypeFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return AdController.applyMediaType((AdmMediaType) obj);
    }
}
