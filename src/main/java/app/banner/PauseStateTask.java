package app.banner;

public final class PauseStateTask implements Runnable {
    public final AbstractVastAdView view;

    public PauseStateTask(AbstractVastAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.pauseAd(this.view);
    }
}
