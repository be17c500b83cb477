package app.banner;

public final class PlayStateTask implements Runnable {
    public final AbstractVastAdView view;

    public PlayStateTask(AbstractVastAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.resumeAd(this.view);
    }
}
