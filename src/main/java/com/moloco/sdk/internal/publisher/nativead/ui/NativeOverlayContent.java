/*
 * Exposes one shared Compose content lambda, read once from NativeOverlayLambdas when the class
 * initializes and returned unchanged by the getter.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;

public final class NativeOverlayContent {

    /**
     * Its parameters are a BoxScope, a Boolean flag, a no-argument callback, the Composer and an
     * Integer.
     */
    @NotNull
    public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> contentLambda = NativeOverlayLambdas.INSTANCE.getOverlayContent();

    @NotNull
    public static final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> getContentLambda() {
        return contentLambda;
    }
}
