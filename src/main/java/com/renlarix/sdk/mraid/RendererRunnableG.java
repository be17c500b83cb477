/*
 * Runnable that calls MraidAdRenderer.runScheduledTask on its stored renderer each time it runs,
 * so the call can be posted.
 */
package com.renlarix.sdk.mraid;

public final class RendererRunnableG implements Runnable {
    public final MraidAdRenderer renderer;

    public RendererRunnableG(MraidAdRenderer mraidAdRenderer) {
        this.renderer = mraidAdRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRenderer.runScheduledTask(this.renderer);
    }
}
