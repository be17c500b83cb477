/*
 * Provision helper that obtains a CreatePlaylistPresenterContract from
 * PlaylistDiModule.providePlaylistInteractor, given a playlist repository and an event logger. A
 * null result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.playlist.di2;

import analytics2.EventLogger;

import app.playlist2.PlaylistRepository;

import createplaylist.CreatePlaylistPresenterContract;

import dagger.internal.Preconditions;
import provision.ProvisionFactory;

public final class SessionProvider implements ProvisionFactory<CreatePlaylistPresenterContract> {
    public static CreatePlaylistPresenterContract providePlaylistInteractor(PlaylistDiModule module,
            PlaylistRepository playlistRepository, EventLogger analytics) {
        return Preconditions.checkNotNullFromProvides(module.providePlaylistInteractor(playlistRepository, analytics));
    }
}
