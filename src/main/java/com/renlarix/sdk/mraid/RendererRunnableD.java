/*
 * Runnable that calls MraidAdRenderer.runDeferredTask on its stored renderer each time it runs, so
 * the call can be posted.
 */
package com.renlarix.sdk.mraid;

public final class RendererRunnableD implements Runnable {
    public final MraidAdRenderer renderer;

    public RendererRunnableD(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRenderer.runDeferredTask(this.renderer);
    }
}
