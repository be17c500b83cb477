/*
 * Builds a MusicServiceConnection through the Kotlin companion object AppModule3.Companion, so no
 * module instance is held. Context, PlayerModes and AnalyticsSink are resolved on each get(). The
 * IoDispatcher provider itself is passed through, leaving providePlayerConnection to decide when,
 * or whether, to obtain a dispatcher.
 */
package app.di4;

import android.content.Context;
import app.player.listeners.PlayerModes;
import app.playback.AnalyticsSink;
import app.playback.MusicServiceConnection;
import playback.IoDispatcher;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaybackFactory implements e_2<MusicServiceConnection> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayerModes> configProvider;

  /**
   * Kept as a provider and never resolved in this class; get() forwards it as is.
   */
  private final Provider<IoDispatcher> sourceProvider;

  private final Provider<AnalyticsSink> repositoryProvider;

  public PlaybackFactory(
      Provider<Context> contextProvider,
      Provider<PlayerModes> configProvider,
      Provider<IoDispatcher> sourceProvider,
      Provider<AnalyticsSink> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PlaybackFactory create(
      Provider<Context> contextProvider,
      Provider<PlayerModes> configProvider,
      Provider<IoDispatcher> sourceProvider,
      Provider<AnalyticsSink> repositoryProvider) {
    return new PlaybackFactory(contextProvider, configProvider, sourceProvider, repositoryProvider);
  }

  /**
   * Takes a javax.inject.Provider for the dispatcher rather than a value. The
   * dagger.internal.Provider field is accepted here because it is a subtype of that interface. A
   * null connection throws NullPointerException.
   */
  public static MusicServiceConnection provide(
      Context context,
      PlayerModes config,
      javax.inject.Provider<IoDispatcher> source,
      AnalyticsSink repository) {
    return Preconditions.checkNotNullFromProvides(
        AppModule3.Companion.providePlayerConnection(context, config, source, repository));
  }

  @Override
  public MusicServiceConnection get() {
    // Only three of the four providers are called here; the dispatcher provider is forwarded
    // unresolved.
    return provide(
        contextProvider.get(), configProvider.get(), sourceProvider, repositoryProvider.get());
  }
}
