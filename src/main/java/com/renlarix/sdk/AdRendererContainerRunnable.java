/*
 * Runnable that, when run, calls AdRendererContainer.runRendererTask on the container captured at
 * construction.
 */
package com.renlarix.sdk;

public final class AdRendererContainerRunnable implements Runnable {
    public final AdRendererContainer container;

    public AdRendererContainerRunnable(AdRendererContainer adRendererContainer) {
        this.container = adRendererContainer;
    }

    @Override
    public final void run() {
        AdRendererContainer.runRendererTask(this.container);
    }
}
