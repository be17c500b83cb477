/*
 * Function0 that, each time it is invoked, returns MraidAdRenderer.getDeferredResult for the
 * stored renderer, computing the value at call time, not at construction.
 */
package com.renlarix.sdk.mraid;

import kotlin.jvm.functions.Function0;

public final class RendererResultSupplierK implements Function0 {
    public final MraidAdRenderer renderer;

    public RendererResultSupplierK(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MraidAdRenderer.getDeferredResult(this.renderer);
    }
}
