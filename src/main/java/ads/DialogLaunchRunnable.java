/*
 * Defers a dialog launch: when run, it passes the stored banner view to the stored callback's
 * showDialog, so the call can be posted and executed later.
 */
package ads;

public final class DialogLaunchRunnable implements Runnable {
    public final BannerAdView bannerAdView;
    public final BannerAdView.DialogCallback dialogCallback;

    @Override // java.lang.Runnable
    public final void run() {
        this.dialogCallback.showDialog(this.bannerAdView);
    }

    public DialogLaunchRunnable(BannerAdView bannerAdView, BannerAdView.DialogCallback dialogCallback) {
        this.bannerAdView = bannerAdView;
        this.dialogCallback = dialogCallback;
    }
}
