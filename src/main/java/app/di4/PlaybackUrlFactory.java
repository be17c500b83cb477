/*
 * Builds a PlayHistoryDataSource from a PlayHistoryDao and a PlayQueueRepository through
 * AppDataModule. StreamResolverFactory produces the PlayHistoryDao type and ResolverFactory
 * consumes the PlayHistoryDataSource type, so this sits between them among the play-history types.
 */
package app.di4;

import app.flags.mapping.PlayQueueRepository;
import app.playhistory.PlayHistoryDataSource;
import dao.PlayHistoryDao;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaybackUrlFactory implements e_2<PlayHistoryDataSource> {
  private final AppDataModule serviceModule;

  /**
   * Despite its name, this yields the PlayHistoryDao.
   */
  private final Provider<PlayHistoryDao> resolverProvider;

  /**
   * Yields the PlayQueueRepository, which the module takes as its second argument.
   */
  private final Provider<PlayQueueRepository> gatewayProvider;

  public PlaybackUrlFactory(AppDataModule serviceModule,
      Provider<PlayHistoryDao> resolverProvider,
      Provider<PlayQueueRepository> gatewayProvider) {
    this.serviceModule = serviceModule;
    this.resolverProvider = resolverProvider;
    this.gatewayProvider = gatewayProvider;
  }

  public static PlaybackUrlFactory create(AppDataModule serviceModule,
      Provider<PlayHistoryDao> resolverProvider,
      Provider<PlayQueueRepository> gatewayProvider) {
    return new PlaybackUrlFactory(serviceModule, resolverProvider, gatewayProvider);
  }

  /**
   * The module method is providePlayHistoryDataSource; the DAO comes first, then the queue repository.
   */
  public static PlayHistoryDataSource providePlayHistoryDataSource(AppDataModule serviceModule,
      PlayHistoryDao dao, PlayQueueRepository storage) {
    return Preconditions.checkNotNullFromProvides(serviceModule.providePlayHistoryDataSource(dao, storage));
  }

  @Override
  public PlayHistoryDataSource get() {
    // Both providers are resolved on every get(), the DAO first.
    return providePlayHistoryDataSource(serviceModule, resolverProvider.get(), gatewayProvider.get());
  }
}
