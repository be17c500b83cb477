package app.banner;

/**
 * Defers AbstractVastAdView.pauseAd for the bound view until run() is called (posted to the UI thread).
 */
public final class BoundRunnableTwo implements Runnable {
    public final AbstractVastAdView event;

    public BoundRunnableTwo(AbstractVastAdView view) {
        this.event = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.pauseAd(this.event);
    }
}
