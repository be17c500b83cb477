/*
 * Builds the MainMusicRepository from the data source through the module; Dagger's null check
 * makes a null result from the module throw.
 */
package app.di;

import app.data.source.MainMusicDataSource;

import mainmusic.MainMusicRepository;

public final class RepositoryProvider implements ok.e_2<MainMusicRepository> {

    public static MainMusicRepository provideRepository(FeatureModule featureModule, MainMusicDataSource mainMusicDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMainMusicRepository(mainMusicDataSource));
    }
}
