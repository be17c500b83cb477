/*
 * Runnable that, whenever run, invokes MraidAdRendererContainer.runPendingUpdate on the container
 * captured at construction, so the call can be posted or scheduled.
 */
package com.renlarix.sdk.mraid;

public final class ContainerRunnableO implements Runnable {
    public final MraidAdRendererContainer container;

    public ContainerRunnableO(MraidAdRendererContainer mraidAdRendererContainer) {
        this.container = mraidAdRendererContainer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidAdRendererContainer.runPendingUpdate(this.container);
    }
}
