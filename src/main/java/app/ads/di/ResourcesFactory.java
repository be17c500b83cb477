/*
 * Gets Android Resources from a Context through AdsNetworkModule; AppodealConfigFactory needs
 * these Resources to build AppodealConfig.
 */
package app.ads.di;

import android.content.Context;
import android.content.res.Resources;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {

    public static Resources provide(AdsNetworkModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideResources(context));
    }
}
