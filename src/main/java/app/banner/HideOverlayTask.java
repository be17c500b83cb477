package app.banner;

public final class HideOverlayTask implements Runnable {
    public final AbstractVastAdView view;

    public HideOverlayTask(AbstractVastAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AbstractVastAdView.detachOverlay(this.view);
    }
}
