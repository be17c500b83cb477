package app.di;

import app.interactors.TopTracksSource;

import repository.Repository;
import settings.Settings;

public final class PlayerProvider implements ok.e_2<TopTracksSource> {

    /**
     * Builds the TopTracksSource from the repository and settings through the module.
     */
    public static TopTracksSource providePlayer(FeatureModule featureModule, Repository repository, Settings settings) {
        return ok.h_2.f(featureModule.provideMainMusicInteractor(repository, settings));
    }
}
