/*
 * Runnable holding a MraidAdRenderer$5 and a message string; running it passes both to the static
 * MraidAdRenderer$5.handleMessage, letting that call be deferred.
 */
package com.renlarix.sdk.mraid;

public final class RendererNamedRunnable implements Runnable {
    public final MraidAdRenderer$5 renderer;
    public final String message;

    public RendererNamedRunnable(MraidAdRenderer$5 callback, String message) {
        this.renderer = callback;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRenderer$5.handleMessage(this.renderer, this.message);
    }
}
