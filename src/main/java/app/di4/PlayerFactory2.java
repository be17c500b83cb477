/*
 * Assembles a MetadataDataSource from four dependencies through
 * AppDataModule.provideMetadataDataSource: TokenDataSource, GlobalIdProvider, AnalyticsSink and
 * ChangePlayingMediaSourceInteractor. get() fetches each one from its provider in that order and
 * passes them by position to the static providePlayer, which makes the module call and rejects a
 * null result. No result is kept, so each get() builds anew unless the module reuses an instance.
 */
package app.di4;

import app.interactors.ChangePlayingMediaSourceInteractor;
import app.playback.AnalyticsSink;
import app.playback.GlobalIdProvider;
import app.playback.MetadataDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.token.TokenDataSource;

public final class PlayerFactory2 implements Factory<MetadataDataSource> {
  private final AppDataModule module;

  /**
   * Yields the TokenDataSource, the module's first argument.
   */
  private final Provider<TokenDataSource> storeProvider;

  /**
   * Yields the GlobalIdProvider, passed second.
   */
  private final Provider<GlobalIdProvider> configProvider;

  /**
   * Yields the AnalyticsSink, passed third.
   */
  private final Provider<AnalyticsSink> listenerProvider;

  /**
   * Yields the ChangePlayingMediaSourceInteractor, passed fourth.
   */
  private final Provider<ChangePlayingMediaSourceInteractor> schedulerProvider;

  public PlayerFactory2(AppDataModule module, Provider<TokenDataSource> storeProvider,
                        Provider<GlobalIdProvider> configProvider,
                        Provider<AnalyticsSink> listenerProvider,
                        Provider<ChangePlayingMediaSourceInteractor> schedulerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MetadataDataSource get() {
    // Java evaluates the arguments left to right, so any side effects of fetching happen in the
    // order store, config, listener, scheduler.
    return providePlayer(module, storeProvider.get(), configProvider.get(), listenerProvider.get(), schedulerProvider.get());
  }

  /**
   * Stores the four providers; none is called until get().
   */
  public static PlayerFactory2 create(AppDataModule module,
                                      Provider<TokenDataSource> storeProvider,
                                      Provider<GlobalIdProvider> configProvider,
                                      Provider<AnalyticsSink> listenerProvider,
                                      Provider<ChangePlayingMediaSourceInteractor> schedulerProvider) {
    return new PlayerFactory2(module, storeProvider, configProvider, listenerProvider, schedulerProvider);
  }

  /**
   * A null result from provideMetadataDataSource throws NullPointerException.
   */
  public static MetadataDataSource providePlayer(AppDataModule instance,
                                                 TokenDataSource firstArg,
                                                 GlobalIdProvider secondArg,
                                                 AnalyticsSink thirdArg,
                                                 ChangePlayingMediaSourceInteractor fourthArg) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataDataSource(firstArg, secondArg, thirdArg, fourthArg));
  }
}
