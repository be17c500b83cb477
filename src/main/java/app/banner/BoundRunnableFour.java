package app.banner;

/**
 * Defers FenveliaRequestEvent.runDeferredFour for the bound event until run() is called.
 */
public final class BoundRunnableFour implements Runnable {
    public final FenveliaRequestEvent event;

    public BoundRunnableFour(FenveliaRequestEvent fenveliaRequestEvent) {
        this.event = fenveliaRequestEvent;
    }

    @Override
    public final void run() {
        FenveliaRequestEvent.runDeferredFour(this.event);
    }
}
