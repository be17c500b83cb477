/*
 * Function0 that, each time it is invoked, returns MraidAdRenderer.getResult for the stored
 * renderer, so the value is computed on demand.
 */
package com.renlarix.sdk.mraid;

import kotlin.jvm.functions.Function0;

public final class RendererResultSupplier implements Function0 {
    public final MraidAdRenderer renderer;

    public RendererResultSupplier(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MraidAdRenderer.getResult(this.renderer);
    }
}
