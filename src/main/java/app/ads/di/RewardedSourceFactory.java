/*
 * Turns the RewardedVideoAd into a RewardedSource through RewardedAdModule;
 * RewardedAdShowerFactory takes the result next, and a null result throws.
 */
package app.ads.di;

import app.rewarded.RewardedSource;
import app.rewarded.RewardedVideoAd;
import inject.Factory;
import dagger.internal.Preconditions;

public final class RewardedSourceFactory implements Factory<RewardedSource> {

    public static RewardedSource provide(RewardedAdModule instance, RewardedVideoAd rewardedVideoAd) {
        return Preconditions.checkNotNull(instance.createRewardedVideoSource(rewardedVideoAd));
    }
}
