/*
 * Holds a native ad and its AdInfo so that LevelPlayNativeAd.f is called with both later, on
 * whichever thread runs this task.
 */
package app.melvelix;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdImpressionTask implements Runnable {
  public final LevelPlayNativeAd nativeAd;
  public final AdInfo adInfo;

  public NativeAdImpressionTask(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    this.nativeAd = nativeAd;
    this.adInfo = adInfo;
  }

  @Override
  public final void run() {
    LevelPlayNativeAd.f(nativeAd, adInfo);
  }
}
