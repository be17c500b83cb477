/*
 * Supplies the TopTracksSource by passing the music repository and the top-tracks repository to
 * the module's interactor factory, and rejects a null result with Dagger's provides check.
 */
package app.di;

import app.interactors.TopTracksSource;

import mainmusic.MainMusicRepository;
import app.toptracks.TopTracksRepository;

public final class PlayerProvider implements ok.e_2<TopTracksSource> {

    public static TopTracksSource providePlayer(FeatureModule featureModule, MainMusicRepository repository, TopTracksRepository settings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMainMusicInteractor(repository, settings));
    }
}
