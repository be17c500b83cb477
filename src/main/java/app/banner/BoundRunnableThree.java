package app.banner;

/**
 * Defers AbstractVastAdView.startAd for the bound view until run() is called (posted to the UI thread).
 */
public final class BoundRunnableThree implements Runnable {
    public final AbstractVastAdView event;

    public BoundRunnableThree(AbstractVastAdView view) {
        this.event = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.startAd(this.event);
    }
}
