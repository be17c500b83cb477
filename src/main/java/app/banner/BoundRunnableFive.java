package app.banner;

/**
 * Defers AbstractVastAdView.detachOverlay for the bound view until run() is called (posted to the UI thread).
 */
public final class BoundRunnableFive implements Runnable {
    public final AbstractVastAdView event;

    public BoundRunnableFive(AbstractVastAdView view) {
        this.event = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.detachOverlay(this.event);
    }
}
