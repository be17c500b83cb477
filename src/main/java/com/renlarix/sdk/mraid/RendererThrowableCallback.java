/*
 * Function1 that casts its argument to Throwable and returns the result of
 * MraidAdRenderer.handleError for the stored renderer; other argument types throw
 * ClassCastException.
 */
package com.renlarix.sdk.mraid;

import kotlin.jvm.functions.Function1;

public final class RendererThrowableCallback implements Function1 {
    public final MraidAdRenderer renderer;

    public RendererThrowableCallback(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return MraidAdRenderer.handleError(this.renderer, (Throwable) value);
    }
}
