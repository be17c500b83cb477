package app.banner;

public final class ShowAdTask implements Runnable {
    public final AbstractVastAdView view;

    public ShowAdTask(AbstractVastAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.startAd(this.view);
    }
}
