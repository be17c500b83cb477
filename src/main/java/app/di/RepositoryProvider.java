package app.di;

import app.data.source.MainMusicDataSource;

import repository.Repository;

public final class RepositoryProvider implements ok.e_2<Repository> {

    /**
     * Builds the Repository from the module on top of the data source.
     */
    public static Repository provideRepository(FeatureModule featureModule, MainMusicDataSource mainMusicDataSource) {
        return ok.h_2.f(featureModule.provideMainMusicRepository(mainMusicDataSource));
    }
}
