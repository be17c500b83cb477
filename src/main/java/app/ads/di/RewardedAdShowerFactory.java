/*
 * Builds the RewardedAdShower from a RewardedSource through createRewardedRepository, as the last
 * step after RewardedVideoAdFactory and RewardedSourceFactory.
 */
package app.ads.di;

import app.rewarded.RewardedAdShower;
import app.rewarded.RewardedSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class RewardedAdShowerFactory implements Factory<RewardedAdShower> {

    public static RewardedAdShower provide(RewardedAdModule instance, RewardedSource source) {
        return Preconditions.checkNotNull(instance.createRewardedRepository(source));
    }
}
