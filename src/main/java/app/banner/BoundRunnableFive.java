package app.banner;

/**
 * Defers FenveliaRequestEvent.runDeferredFive for the bound event until run() is called.
 */
public final class BoundRunnableFive implements Runnable {
    public final FenveliaRequestEvent event;

    public BoundRunnableFive(FenveliaRequestEvent fenveliaRequestEvent) {
        this.event = fenveliaRequestEvent;
    }

    @Override
    public final void run() {
        FenveliaRequestEvent.runDeferredFive(this.event);
    }
}
