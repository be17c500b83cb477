/*
 * Produces a PlayHistoryDao from a TrackDatabase through AppDataModule.providePlayHistoryDao;
 * PlaybackUrlFactory takes this DAO type as its first input.
 */
package app.di4;

import app.cipher.TrackDatabase;
import dao.PlayHistoryDao;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamResolverFactory implements e_2<PlayHistoryDao> {
  private final AppDataModule serviceModule;

  /**
   * Despite its name, this yields the TrackDatabase, which is resolved on each get().
   */
  private final Provider<TrackDatabase> resolverProvider;

  public StreamResolverFactory(AppDataModule serviceModule,
      Provider<TrackDatabase> resolverProvider) {
    this.serviceModule = serviceModule;
    this.resolverProvider = resolverProvider;
  }

  public static StreamResolverFactory create(AppDataModule serviceModule,
      Provider<TrackDatabase> resolverProvider) {
    return new StreamResolverFactory(serviceModule, resolverProvider);
  }

  public static PlayHistoryDao providePlayHistoryDao(AppDataModule serviceModule,
      TrackDatabase resolver) {
    // A null DAO from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(serviceModule.providePlayHistoryDao(resolver));
  }

  @Override
  public PlayHistoryDao get() {
    return providePlayHistoryDao(serviceModule, resolverProvider.get());
  }
}
