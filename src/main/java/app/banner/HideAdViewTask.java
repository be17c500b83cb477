package app.banner;

public final class HideAdViewTask implements Runnable {
    public final AbstractVastAdView view;

    public HideAdViewTask(AbstractVastAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.removeAdView(this.view);
    }
}
