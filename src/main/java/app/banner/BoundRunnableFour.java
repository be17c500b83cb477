package app.banner;

/**
 * Defers AbstractVastAdView.removeAdView for the bound view until run() is called (posted to the UI thread).
 */
public final class BoundRunnableFour implements Runnable {
    public final AbstractVastAdView event;

    public BoundRunnableFour(AbstractVastAdView view) {
        this.event = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.removeAdView(this.event);
    }
}
