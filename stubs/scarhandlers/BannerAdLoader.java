// Stand-in for Unity Ads' SCAR adapter banner ad loader (scarhandlers, renamed; the SDK isn't served): loads no ad.
package scarhandlers;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.scar.request.AdLoadListener;
import app.ads.scar.request.AdRequestInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.m_2;
import scarloader.ScarLoader;

public class BannerAdLoader {
    public BannerAdLoader(Context context, RelativeLayout adView, ScarLoader loader, AdRequestInfo requestInfo, int width, int height,
                          d_2<m_2> errorHandler, g_2 listener) {
    }

    public void loadAd(AdLoadListener listener) {
    }
}
