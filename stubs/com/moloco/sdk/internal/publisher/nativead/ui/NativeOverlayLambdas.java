// Stand-in for the Moloco SDK's composable lambdas of its native ad overlay (the SDK isn't served; the
// Compose compiler made the original): the overlay content draws nothing.
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class NativeOverlayLambdas {
    public static final NativeOverlayLambdas INSTANCE = new NativeOverlayLambdas();

    private final Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> overlayContent =
            (box, visible, onClick, composer, changed) -> Unit.INSTANCE;

    private NativeOverlayLambdas() {
    }

    public Function5<BoxScope, Boolean, Function0<Unit>, Composer, Integer, Unit> getOverlayContent() {
        return overlayContent;
    }
}
