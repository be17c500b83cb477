/*
 * Runnable that calls MraidAdRenderer.runPendingTask on its stored renderer each time it runs, so
 * the call can be posted.
 */
package com.renlarix.sdk.mraid;

public final class RendererRunnableC implements Runnable {
    public final MraidAdRenderer renderer;

    public RendererRunnableC(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRenderer.runPendingTask(this.renderer);
    }
}
