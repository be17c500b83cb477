/*
 * Creates the MainMusicDataSource from the ApiService through the module's factory and rejects a
 * null result with checkNotNullFromProvides before it enters the graph.
 */
package app.di;

import app.data.source.MainMusicDataSource;
import app.network2.ApiService;

public final class SettingsProvider2 implements ok.e_2<MainMusicDataSource> {

    public static MainMusicDataSource provideSettings(FeatureModule featureModule, ApiService apiService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMainMusicDataSource(apiService));
    }
}
