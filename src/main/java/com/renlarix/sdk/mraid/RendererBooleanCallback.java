/*
 * Function1 whose invoke casts its argument to Boolean, so any other type throws
 * ClassCastException, and returns MraidAdRenderer.handleBooleanResult for the stored renderer.
 */
package com.renlarix.sdk.mraid;

import kotlin.jvm.functions.Function1;

public final class RendererBooleanCallback implements Function1 {
    public final MraidAdRenderer renderer;

    public RendererBooleanCallback(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return MraidAdRenderer.handleBooleanResult(this.renderer, (Boolean) value);
    }
}
