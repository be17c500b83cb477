/*
 * Assembles a PlayTrackHandler from five collaborators: the service connection, track constraints,
 * a track dialog presenter, a TrackStateController and playback analytics. Each is held as a
 * provider and resolved only when get() runs, then passed to the AppModule3 companion. The
 * constructor only stores the providers, so creating this factory builds none of the five.
 */
package app.di4;

import app.dialog.DialogPresenter;
import app.playback.MusicServiceConnection;
import app.playback2.TrackPlaybackAnalytics;
import app.playback2.TrackStateController;
import app.track.PlayTrackHandler;
import app.track.constraint.TrackConstraints;
import net.solnoto.core.model.Track;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartRepositoryFactory implements e_2<PlayTrackHandler> {
  private final Provider<MusicServiceConnection> apiProvider;

  /**
   * Field names do not match their types here: cacheProvider yields TrackConstraints,
   * trackProvider the dialog presenter, playlistProvider the TrackStateController and
   * historyProvider the analytics.
   */
  private final Provider<TrackConstraints> cacheProvider;

  private final Provider<DialogPresenter<Track>> trackProvider;

  private final Provider<TrackStateController> playlistProvider;

  private final Provider<TrackPlaybackAnalytics> historyProvider;

  public ChartRepositoryFactory(Provider<MusicServiceConnection> apiProvider,
      Provider<TrackConstraints> cacheProvider,
      Provider<DialogPresenter<Track>> trackProvider,
      Provider<TrackStateController> playlistProvider,
      Provider<TrackPlaybackAnalytics> historyProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.trackProvider = trackProvider;
    this.playlistProvider = playlistProvider;
    this.historyProvider = historyProvider;
  }

  public static ChartRepositoryFactory create(Provider<MusicServiceConnection> apiProvider,
      Provider<TrackConstraints> cacheProvider,
      Provider<DialogPresenter<Track>> trackProvider,
      Provider<TrackStateController> playlistProvider,
      Provider<TrackPlaybackAnalytics> historyProvider) {
    return new ChartRepositoryFactory(apiProvider, cacheProvider, trackProvider, playlistProvider, historyProvider);
  }

  /**
   * The argument order must match AppModule3.providePlaybackStateProcessor; all five arguments have
   * distinct types.
   */
  public static PlayTrackHandler providePlayTrackHandler(MusicServiceConnection api,
      TrackConstraints repository, DialogPresenter<Track> trackDialogHost,
      TrackStateController playlist, TrackPlaybackAnalytics history) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePlaybackStateProcessor(api, repository, trackDialogHost, playlist, history));
  }

  @Override
  public PlayTrackHandler get() {
    // Java evaluates the five get() calls left to right, and each call to this get() repeats all
    // five lookups.
    return providePlayTrackHandler(apiProvider.get(), cacheProvider.get(), trackProvider.get(), playlistProvider.get(), historyProvider.get());
  }
}
