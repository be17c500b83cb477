// Stand-in for Unity Ads' SCAR adapter interface (com.unity3d.scar.adapter.common, renamed; the SDK isn't served): loads interstitial, rewarded and banner ads.
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import app.ads.scar.request.AdRequestInfo;

public interface f_2 {

    void e(Context context, AdRequestInfo requestInfo, i_2 listener);

    void f(Context context, AdRequestInfo requestInfo, h_2 listener);

    void g(Context context, RelativeLayout adView, AdRequestInfo requestInfo, int width, int height, g_2 listener);
}
