/*
 * Builds interstitial, rewarded and banner ad loaders from one shared AdConfig and passes each
 * load step to l_2.a inside a Runnable. The constructor derives the AdConfig from the version
 * string and wraps it in an AdConfigReader stored in the inherited field a, so that reader and
 * every later loader refer to the same config object. Each of the three request methods builds its
 * loader at once from the caller's context, request info and listener plus the inherited d. Only
 * the loadAd call is deferred.
 */
package app.ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.scar.config.AdConfig;
import app.ads.scar.loader.BannerAdLoader;
import app.ads.scar.loader.InterstitialAdLoader;
import app.ads.scar.loader.RewardedAdLoader;
import app.ads.scar.reader.AdConfigReader;
import app.ads.scar.request.AdLoadListener;
import app.ads.scar.request.AdRequestInfo;
import app.ads.scar.version.ScarVersion;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.scar.adapter.common.m_2;

public class UnityScarAdapter extends k_2 implements f_2 {

  /**
   * Set once in the constructor and handed to every loader, so all ads from this adapter share one
   * version-specific configuration.
   */
  private AdConfig adConfig;

  /**
   * Order matters here: adConfig must exist before the AdConfigReader is built around it.
   */
  public UnityScarAdapter(d_2<m_2> errorHandler, String version) {
    super(errorHandler);
    adConfig = new AdConfig(new ScarVersion(version));
    a = new AdConfigReader(adConfig);
  }

  /**
   * The anonymous Runnable can capture loader only because the variable is never reassigned, which
   * makes it effectively final.
   */
  @Override
  public void e(Context context, AdRequestInfo requestInfo, i_2 listener) {
    // The loader is created on the calling thread; only the load itself is posted.
    InterstitialAdLoader loader = new InterstitialAdLoader(context, adConfig, requestInfo, d, listener);
    l_2.a(new Runnable() {
      @Override
      public void run() {
        loader.loadAd(new AdLoadListener() {
          @Override
          public void onAdLoaded() {
          }
        });
      }
    });
  }

  @Override
  public void f(Context context, AdRequestInfo requestInfo, h_2 listener) {
    RewardedAdLoader loader = new RewardedAdLoader(context, adConfig, requestInfo, d, listener);
    l_2.a(new Runnable() {
      @Override
      public void run() {
        loader.loadAd(new AdLoadListener() {
          @Override
          public void onAdLoaded() {
          }
        });
      }
    });
  }

  @Override
  public void g(Context context, RelativeLayout relativeLayout, AdRequestInfo requestInfo, int width, int height, g_2 listener) {
    BannerAdLoader loader = new BannerAdLoader(context, relativeLayout, adConfig, requestInfo, width, height, d, listener);
    l_2.a(new Runnable() {
      @Override
      public void run() {
        // Banner loads pass null to loadAd, whereas the interstitial and rewarded paths pass an
        // AdLoadListener.
        loader.loadAd(null);
      }
    });
  }
}
