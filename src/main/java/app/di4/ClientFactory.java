/*
 * Provides AppInfo2 by passing a Context and a PlayQueueRepository, both fetched on each get(), to
 * AppDataModule.provideAppInfo. It has no static create method, so instances come from the
 * constructor.
 */
package app.di4;

import android.content.Context;

import app.flags.mapping.PlayQueueRepository;
import app.playback.AppInfo2;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientFactory implements Factory<AppInfo2> {
  private final AppDataModule module;
  /**
   * The Context is read from this provider per call, not captured at construction.
   */
  private final Provider<Context> contextProvider;
  private final Provider<PlayQueueRepository> repositoryProvider;

  public ClientFactory(AppDataModule module, Provider<Context> contextProvider, Provider<PlayQueueRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppInfo2 get() {
    return provideClient(module, contextProvider.get(), repositoryProvider.get());
  }

  /**
   * Parameter order follows provideAppInfo, context first and then repository; a null result
   * throws NullPointerException.
   */
  public static AppInfo2 provideClient(AppDataModule module, Context context,
                                       PlayQueueRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAppInfo(context, repository));
  }
}
