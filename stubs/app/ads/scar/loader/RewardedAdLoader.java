// Stand-in for Unity Ads' SCAR adapter rewarded ad loader (app.ads.scar.loader, renamed; the SDK isn't served): loads no ad.
package app.ads.scar.loader;

import android.content.Context;

import app.ads.scar.config.AdConfig;
import app.ads.scar.request.AdLoadListener;
import app.ads.scar.request.AdRequestInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.m_2;

public class RewardedAdLoader {
    public RewardedAdLoader(Context context, AdConfig config, AdRequestInfo requestInfo, d_2<m_2> errorHandler, h_2 listener) {
    }

    public void loadAd(AdLoadListener listener) {
    }
}
