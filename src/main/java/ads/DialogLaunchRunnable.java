package ads;

/**
 * Runnable that defers showing the dialog, holding the view and callback until it is run.
 */
public final class DialogLaunchRunnable implements Runnable {
    public final BannerAdView bannerAdView;
    public final BannerAdView.DialogCallback dialogCallback;

    @Override // java.lang.Runnable
    public final void run() {
        BannerAdView.DialogCallback.showDialog(this.bannerAdView, this.dialogCallback);
    }

    public DialogLaunchRunnable(BannerAdView bannerAdView, BannerAdView.DialogCallback dialogCallback) {
        this.bannerAdView = bannerAdView;
        this.dialogCallback = dialogCallback;
    }
}
