/*
 * Loads rewarded, rewarded interstitial and banner ads for a single ad unit ID. The constructor
 * builds one ScarLoader from that ID and wraps it into inherited field a. Each of e, f and g
 * builds a type-specific loader around that shared ScarLoader, the request, inherited field d and
 * the caller's listener. It then hands l_2.a a Runnable that calls loadAd on it. Loaders are
 * created on the caller's thread, while loadAd runs inside the Runnable.
 */
package talnenor;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;
import com.unity3d.scar.adapter.common.m_2;

import scarconfig.ScarConfig;

import scarhandlers.BannerAdLoader;
import scarhandlers.RewardedAdLoader;
import scarhandlers.RewardedInterstitialAdLoader;

import scarloader.ScarLoader;

import app.ads.scar.request.AdLoadListener;
import app.ads.scar.request.AdRequestInfo;

import scarwrapper.ScarLoaderWrapper;

public class ScarAdapter extends k_2 implements f_2 {

    /**
     * Created once in the constructor and shared by the wrapper in field a and by every loader
     * built in e, f and g.
     */
    private ScarLoader scarLoader;

    /**
     * Construye un adaptador para anuncios SCAR.
     */
    public ScarAdapter(d_2<m_2> scarAdListener, String adUnitId) {
        super(scarAdListener);
        // The ad unit ID is the only configuration the loader gets.
        ScarConfig scarAdapter = new ScarConfig(adUnitId);
        scarLoader = new ScarLoader(scarAdapter);
        // The wrapper is given the same ScarLoader reference as scarLoader, so both work on one
        // loader instance.
        a = new ScarLoaderWrapper(scarLoader);
    }

    @Override
    public void e(
            final Context context,
            final AdRequestInfo adRequest,
            final i_2 adLoadedListener
    ) {
        // Field d is read here, when e is called, not when the Runnable later runs.
        final RewardedAdLoader rewardedAd = new RewardedAdLoader(
                context,
                scarLoader,
                adRequest,
                d,
                adLoadedListener
        );
        // The loadAd call is put inside a Runnable handed to l_2.a; e does not call loadAd
        // directly.
        l_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        // The AdLoadListener passed here has an empty onAdLoaded, so this class
                        // takes no action of its own when it fires.
                        rewardedAd.loadAd(new AdLoadListener() {
                            @Override
                            public void onAdLoaded() {
                            }
                        });
                    }
                }
        );
    }

    @Override
    public void f(
            final Context context,
            final AdRequestInfo adRequest,
            final h_2 adLoadedListener
    ) {
        // Built the same way as the rewarded loader in e, with the h_2 listener, and d read at
        // call time.
        final RewardedInterstitialAdLoader rewardedInterstitialAd = new RewardedInterstitialAdLoader(
                context,
                scarLoader,
                adRequest,
                d,
                adLoadedListener
        );
        l_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        // As in e, the listener's onAdLoaded does nothing here.
                        rewardedInterstitialAd.loadAd(new AdLoadListener() {
                            @Override
                            public void onAdLoaded() {
                            }
                        });
                    }
                }
        );
    }

    @Override
    public void g(
            final Context context,
            final RelativeLayout adView,
            final AdRequestInfo adRequest,
            int desiredWidth,
            int desiredHeight,
            final com.unity3d.scar.adapter.common.g_2 adLoadedListener) {
        // The banner loader also gets the target RelativeLayout and the desired width and height,
        // all passed through unchanged.
        final BannerAdLoader scarAdHandler = new BannerAdLoader(
                context,
                adView,
                scarLoader,
                adRequest,
                desiredWidth,
                desiredHeight,
                d,
                adLoadedListener
        );
        // As in e and f, the load is wrapped in a Runnable passed to l_2.a.
        l_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        // Unlike e and f, loadAd gets null here rather than a listener object.
                        scarAdHandler.loadAd(null);
                    }
                }
        );
    }
}
