package app.di4;

import dispatch.IoDispatcher;
import events.EventBus;
import inject.Factory;
import inject.Preconditions;
import inject.ProviderSource;

/**
 * Builds an IoDispatcher through AppModule.provideMusicServiceConnection from an EventBus.
 */
public final class ParserFactory implements Factory<IoDispatcher> {
  private final AppModule module;

  private final ProviderSource<EventBus> dataProvider;

  public ParserFactory(AppModule module, ProviderSource<EventBus> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IoDispatcher get() {
    // The EventBus is read from its provider on each get().
    return provideParser(module, dataProvider.get());
  }

  public static ParserFactory create(AppModule module, ProviderSource<EventBus> dataProvider) {
    return new ParserFactory(module, dataProvider);
  }

  /**
   * Static so a caller holding the bus can build the dispatcher directly.
   */
  public static IoDispatcher provideParser(AppModule instance, EventBus source) {
    return Preconditions.checkNotNullFromProvides(instance.provideMusicServiceConnection(source));
  }
}
