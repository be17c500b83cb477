/*
 * Holds a native ad so that LevelPlayNativeAd.c is called with it later, on whichever thread runs
 * this task.
 */
package app.melvelix;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

public final class NativeAdReleaseTask implements Runnable {
  public final LevelPlayNativeAd nativeAd;

  public NativeAdReleaseTask(LevelPlayNativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  @Override
  public final void run() {
    LevelPlayNativeAd.c(nativeAd);
  }
}
