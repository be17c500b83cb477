package app.banner;

/**
 * Defers FenveliaRequestEvent.runDeferredTwo for the bound event until run() is called.
 */
public final class BoundRunnableTwo implements Runnable {
    public final FenveliaRequestEvent event;

    public BoundRunnableTwo(FenveliaRequestEvent fenveliaRequestEvent) {
        this.event = fenveliaRequestEvent;
    }

    @Override
    public final void run() {
        FenveliaRequestEvent.runDeferredTwo(this.event);
    }
}
