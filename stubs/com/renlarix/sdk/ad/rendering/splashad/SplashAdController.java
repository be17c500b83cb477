// Stand-in for the MobileFuse SDK's SplashAdController (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.ad.rendering.splashad;

import android.view.View;

public final class SplashAdController {
    private View webView;

    public View getWebView() {
        return webView;
    }
}
