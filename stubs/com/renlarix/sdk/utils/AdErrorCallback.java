// Stand-in for the MobileFuse SDK's AdErrorCallback (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.utils;

import com.renlarix.sdk.AdError;
import com.renlarix.sdk.config.ObservableConfig;

public interface AdErrorCallback {
    void onError(AdError adError, ObservableConfig config);
}
