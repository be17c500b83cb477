/*
 * Turns a PlayHistoryDataSource into a PlayHistoryRepository through AppDataModule. The repository
 * type is an input to PlaylistDataFactory and to the companion call in ArtistFactory.
 */
package app.di4;

import app.playhistory.PlayHistoryDataSource;
import app.playhistory.PlayHistoryRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResolverFactory implements e_2<PlayHistoryRepository> {
  private final AppDataModule serviceModule;

  /**
   * Despite its name, this yields the PlayHistoryDataSource, which is resolved on each get().
   */
  private final Provider<PlayHistoryDataSource> gatewayProvider;

  public ResolverFactory(AppDataModule serviceModule,
      Provider<PlayHistoryDataSource> gatewayProvider) {
    this.serviceModule = serviceModule;
    this.gatewayProvider = gatewayProvider;
  }

  public static ResolverFactory create(AppDataModule serviceModule,
      Provider<PlayHistoryDataSource> gatewayProvider) {
    return new ResolverFactory(serviceModule, gatewayProvider);
  }

  /**
   * The repository wraps the data source produced by the module's providePlayHistoryDataSource, as
   * supplied through the provider.
   */
  public static PlayHistoryRepository providePlayHistoryRepository(AppDataModule serviceModule,
      PlayHistoryDataSource dataSource) {
    // A null repository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(serviceModule.providePlayHistoryRepository(dataSource));
  }

  @Override
  public PlayHistoryRepository get() {
    return providePlayHistoryRepository(serviceModule, gatewayProvider.get());
  }
}
