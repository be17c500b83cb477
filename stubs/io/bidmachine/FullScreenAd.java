// Stand-in for BidMachine's FullScreenAd (its core isn't in the tree): only the constructor and the factory method the
// tree overrides; it loads no ad.
package io.bidmachine;

import android.content.Context;

import io.b_2;

public abstract class FullScreenAd<SelfType, AdRequestType, AdObjectType, AdListenerType> {
    private final Context context;
    private final AdsType adsType;

    protected FullScreenAd(Context context, AdsType adsType) {
        this.context = context;
        this.adsType = adsType;
    }

    protected abstract AdObjectType createAdObject(ContextProvider contextProvider, AdRequestType adRequest,
                                                   NetworkAdapter networkAdapter, b_2 adParams,
                                                   AdProcessCallback callback);
}
