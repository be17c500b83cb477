/*
 * Stateless Kotlin one-argument function that casts its argument to AdmMediaType and returns
 * AdController.mapMediaType's result.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.network.model.AdmMediaType;

import kotlin.jvm.functions.Function1;

public final class AdControllerMediaTypeMapper implements Function1 {
    public AdControllerMediaTypeMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return AdController.mapMediaType((AdmMediaType) obj);
    }
}
