/*
 * Runnable that calls MraidAdRenderer.runQueuedTask on its stored renderer each time it runs, so
 * the call can be posted.
 */
package com.renlarix.sdk.mraid;

public final class RendererRunnableE implements Runnable {
    public final MraidAdRenderer renderer;

    public RendererRunnableE(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRenderer.runQueuedTask(this.renderer);
    }
}
