package app.banner;

/**
 * Defers FenveliaRequestEvent.runDeferredThree for the bound event until run() is called.
 */
public final class BoundRunnableThree implements Runnable {
    public final FenveliaRequestEvent event;

    public BoundRunnableThree(FenveliaRequestEvent fenveliaRequestEvent) {
        this.event = fenveliaRequestEvent;
    }

    @Override
    public final void run() {
        FenveliaRequestEvent.runDeferredThree(this.event);
    }
}
