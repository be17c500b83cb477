/*
 * Holds a native ad and its AdInfo so that LevelPlayNativeAd.d is called with both later, on
 * whichever thread runs this task.
 */
package app.melvelix;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdInfoTask implements Runnable {
  public final LevelPlayNativeAd nativeAd;
  public final AdInfo adInfo;

  public NativeAdInfoTask(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    this.nativeAd = nativeAd;
    this.adInfo = adInfo;
  }

  @Override
  public final void run() {
    LevelPlayNativeAd.d(nativeAd, adInfo);
  }
}
