/*
 * Static-only: turns a TrackDatabase into a PlaylistDataSource through
 * AppDataModule.providePlaylistDataSource; a null return from the module throws instead of
 * reaching the caller.
 */
package app.di4;

import app.cipher.TrackDatabase;
import ok.e_2;
import dagger.internal.Preconditions;
import playlist.data.PlaylistDataSource;

public final class AnalyticsFactory2 implements e_2<PlaylistDataSource> {
  public static PlaylistDataSource create(final AppDataModule module,
                                          final TrackDatabase dao) {
    return Preconditions.checkNotNullFromProvides(module.providePlaylistDataSource(dao));
  }
}
