package app.banner;

/**
 * Defers FenveliaRequestEvent.runDeferredOne for the bound event until run() is called.
 */
public final class BoundRunnableOne implements Runnable {
    public final FenveliaRequestEvent event;

    public BoundRunnableOne(FenveliaRequestEvent fenveliaRequestEvent) {
        this.event = fenveliaRequestEvent;
    }

    @Override
    public final void run() {
        FenveliaRequestEvent.runDeferredOne(this.event);
    }
}
