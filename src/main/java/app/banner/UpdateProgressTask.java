package app.banner;

public final class UpdateProgressTask implements Runnable {
    public final AbstractVastAdView view;
    public final int duration;
    public final int position;

    public UpdateProgressTask(AbstractVastAdView view, int duration, int position) {
        this.view = view;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public final void run() {
        AbstractVastAdView.updateProgressViews(this.view, this.duration, this.position);
    }
}
