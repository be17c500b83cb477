/*
 * Function1 that casts its argument to Boolean, throwing ClassCastException for other types, and
 * returns what MraidAdRenderer.handleBooleanUpdate yields for the stored renderer.
 */
package com.renlarix.sdk.mraid;

import kotlin.jvm.functions.Function1;

public final class RendererBooleanCallbackJ implements Function1 {
    public final MraidAdRenderer renderer;

    public RendererBooleanCallbackJ(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return MraidAdRenderer.handleBooleanUpdate(this.renderer, (Boolean) value);
    }
}
