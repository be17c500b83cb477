// Stand-in for Unity Ads' SCAR adapter ad loader (scarhandlers, renamed; the SDK isn't served): loads no ad.
package scarhandlers;

import android.content.Context;

import app.ads.scar.request.AdLoadListener;
import app.ads.scar.request.AdRequestInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.m_2;
import scarloader.ScarLoader;

public class RewardedInterstitialAdLoader {
    public RewardedInterstitialAdLoader(Context context, ScarLoader loader, AdRequestInfo requestInfo, d_2<m_2> errorHandler, h_2 listener) {
    }

    public void loadAd(AdLoadListener listener) {
    }
}
