package app.di4;

import android.content.Context;
import app.player.listeners.PlayerModes;
import app.playback.AnalyticsSink;
import app.playback.MusicServiceConnection;
import playback.IoDispatcher;
import ok.e_2;
import dagger.internal.Preconditions;
import ok.i_2;

/**
 * Builds a MusicServiceConnection from the providers it holds. Each get() asks the module again,
 * so this class keeps no instance between calls.
 */
public final class PlaybackFactory implements e_2<MusicServiceConnection> {
  private final i_2<Context> contextProvider;

  private final i_2<PlayerModes> configProvider;

  /**
   * This provider is handed on as an object and never resolved here, so no IoDispatcher is fetched
   * during get().
   */
  private final i_2<IoDispatcher> sourceProvider;

  private final i_2<AnalyticsSink> repositoryProvider;

  public PlaybackFactory(
      i_2<Context> contextProvider,
      i_2<PlayerModes> configProvider,
      i_2<IoDispatcher> sourceProvider,
      i_2<AnalyticsSink> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PlaybackFactory create(
      i_2<Context> contextProvider,
      i_2<PlayerModes> configProvider,
      i_2<IoDispatcher> sourceProvider,
      i_2<AnalyticsSink> repositoryProvider) {
    return new PlaybackFactory(contextProvider, configProvider, sourceProvider, repositoryProvider);
  }

  /**
   * Static entry point, so callers that already hold the values can skip the providers. The
   * dispatcher is still passed as a provider, not a value.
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
    // The order of the arguments must match provide(): context, modes, the dispatcher provider,
    // then the sink.
    return provide(
        contextProvider.get(), configProvider.get(), sourceProvider, repositoryProvider.get());
  }
}
