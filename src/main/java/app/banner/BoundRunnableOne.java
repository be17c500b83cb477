package app.banner;

/**
 * Defers AbstractVastAdView.resumeAd for the bound view until run() is called (posted to the UI thread).
 */
public final class BoundRunnableOne implements Runnable {
    public final AbstractVastAdView event;

    public BoundRunnableOne(AbstractVastAdView view) {
        this.event = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.resumeAd(this.event);
    }
}
