/*
 * Holds a native ad and an IronSource error so that LevelPlayNativeAd.e is called with both later,
 * on whichever thread runs this task.
 */
package app.melvelix;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class NativeAdErrorTask implements Runnable {
  public final LevelPlayNativeAd nativeAd;
  public final IronSourceError error;

  public NativeAdErrorTask(LevelPlayNativeAd nativeAd, IronSourceError error) {
    this.nativeAd = nativeAd;
    this.error = error;
  }

  @Override
  public final void run() {
    LevelPlayNativeAd.e(nativeAd, error);
  }
}
