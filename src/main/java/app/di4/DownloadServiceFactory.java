/*
 * Assembles DorveLioDependencies from six inputs through DorveLioModule's
 * provideDorveLioDependencies. RequestFactory2 takes these dependencies to build a
 * DorveLioPaginationProvider, and ConfigFactory3 turns that provider into a
 * DorveLioPaginationSource.
 */
package app.di4;

import android.content.Context;

import app.cipher.StatusCheck;
import app.dorvelio.di.DorveLioDependencies;
import app.playback.GlobalIdProvider;
import app.prefs.ExplicitConstraintSettings;
import ok.Factory;
import dagger.internal.Preconditions;
import time.TimeRepository;
import retrofit2.Retrofit;

/**
 * Factory binding for DorveLioDependencies. Only the static provider method below is declared
 * here.
 */
public final class DownloadServiceFactory implements Factory<DorveLioDependencies> {

    public static DorveLioDependencies provideTrackPlaylistFeatureDependencies(DorveLioModule instance, Retrofit logger, GlobalIdProvider globalIdProvider, TimeRepository timeRepository, StatusCheck appStateRepository, ExplicitConstraintSettings explicitContentSettings, Context context) {
        // The six values go to the module in the order they arrive, with the Retrofit, named
        // logger here, first. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDorveLioDependencies(logger, globalIdProvider, timeRepository, appStateRepository, explicitContentSettings, context));
    }
}
