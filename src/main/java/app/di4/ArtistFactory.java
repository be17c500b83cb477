package app.di4;

import app.playhistory.PlayHistoryClearer;
import app.playhistory.PlayHistoryRepository;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static-only factory: the PlayHistoryClearer is built from a repository the caller passes in.
 */
public final class ArtistFactory implements e_2<PlayHistoryClearer> {
  public static PlayHistoryClearer create(PlayHistoryRepository repository) {
    // Delegates to the AppModule3 companion rather than to a module object.
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePlaylistHistoryUseCase(repository));
  }
}
