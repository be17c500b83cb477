/*
 * Creates the RewardedVideoAd from AppodealConfig through createAppodealRewardedSource;
 * RewardedSourceFactory takes it next, and a null result throws.
 */
package app.ads.di;

import ads.appodeal.AppodealConfig;
import app.rewarded.RewardedVideoAd;
import inject.Factory;
import dagger.internal.Preconditions;

public final class RewardedVideoAdFactory implements Factory<RewardedVideoAd> {

    public static RewardedVideoAd provide(AppodealModule instance, AppodealConfig config) {
        return Preconditions.checkNotNull(instance.createAppodealRewardedSource(config));
    }
}
