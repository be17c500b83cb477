/*
 * Request parameters for rewarded ads: the content type picks the ads format used in the placement
 * config, and placement validity is decided by f_2.m.
 */
package rewarded;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Placement;

import cq.f_2;

import io.bidmachine.AdContentType;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsFormat;
import io.bidmachine.FullScreenAdRequestParameters;

public class RewardedRequestParameters extends FullScreenAdRequestParameters {

    public RewardedRequestParameters(@NonNull AdContentType adContentType) {
        super(new AdPlacementConfig.Builder(createAdsFormat(adContentType)).build(), adContentType);
    }

    @Override
    public boolean isPlacementObjectValid(@NonNull Placement placement) throws Throwable {
        return f_2.m(placement);
    }

    /**
     * Static because it runs inside the super call, before the instance exists. Static maps to
     * RewardedStatic, Video maps to RewardedVideo, and any other value maps to Rewarded.
     */
    @NonNull
    private static AdsFormat createAdsFormat(@NonNull AdContentType adContentType) {
        switch (adContentType) {
            case Static:
                return AdsFormat.RewardedStatic;
            case Video:
                return AdsFormat.RewardedVideo;
            default:
                return AdsFormat.Rewarded;
        }
    }
}
