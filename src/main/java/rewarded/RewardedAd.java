/*
 * Rewarded full-screen ad type: the constructor tags it as AdsType.Rewarded. createAdObject asks
 * the chosen network adapter for a rewarded unit, then wraps that unit together with the request,
 * parameters and callback into a FullScreenAdObject.
 */
package rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.FullScreenAd;
import io.bidmachine.FullScreenAdObject;
import io.bidmachine.NetworkAdapter;

import up.h_2;

public final class RewardedAd extends FullScreenAd<RewardedAd, RewardedAdRequest,
    FullScreenAdObject<RewardedAdRequest>, RewardedAdListener> {

    public RewardedAd(@NonNull Context context) {
        super(context, AdsType.Rewarded);
    }

    @Override
    protected FullScreenAdObject<RewardedAdRequest> createAdObject(@NonNull ContextProvider contextProvider,
                                                                   @NonNull RewardedAdRequest adRequest,
                                                                   @NonNull NetworkAdapter networkAdapter,
                                                                   @NonNull io.b_2 adParams,
                                                                   @NonNull AdProcessCallback callback) {
        h_2 adUnit = networkAdapter.createRewarded();
        // When the adapter yields no rewarded unit, null is returned and no FullScreenAdObject is
        // built for that adapter.
        if (adUnit == null) {
            return null;
        }
        return new FullScreenAdObject<>(contextProvider, callback, adRequest, adParams, adUnit);
    }
}
