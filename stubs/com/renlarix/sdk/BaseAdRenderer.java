// Stand-in for the MobileFuse SDK's BaseAdRenderer (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfigKey;

public class BaseAdRenderer {
    public void onConfigPropertyChanged(ObservableConfigKey key, Object value) {
    }
}
