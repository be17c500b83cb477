/*
 * Rewarded ad request whose placement is marked as rewarded. Instances come only from
 * RewardedRequestBuilder, which supplies RewardedRequestParameters for its content type.
 */
package rewarded;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.FullScreenAdRequest;
import io.bidmachine.FullScreenAdRequestParameters;

public final class RewardedAdRequest extends FullScreenAdRequest<RewardedAdRequest> {

    private RewardedAdRequest(@NonNull FullScreenAdRequestParameters adParams) {
        super(adParams);
    }

    @Override
    protected void onBuildPlacement(@NonNull Placement.Builder placementBuilder) {
        // super runs first so the base placement fields are set; reward is then set to true,
        // overriding any reward value the base left.
        super.onBuildPlacement(placementBuilder);
        placementBuilder.setReward(true);
    }

    public static final class RewardedRequestBuilder extends FullScreenRequestBuilder<RewardedRequestBuilder, RewardedAdRequest> {

        @NonNull
        @Override
        protected RewardedAdRequest build(@NonNull FullScreenAdRequestParameters adRequestParams) {
            return new RewardedAdRequest(adRequestParams);
        }

        @NonNull
        @Override
        protected FullScreenAdRequestParameters createAdRequestParameters() {
            // adContentType is the builder's current content type, and it decides the ads format
            // that RewardedRequestParameters chooses.
            return new RewardedRequestParameters(adContentType);
        }
    }
}
