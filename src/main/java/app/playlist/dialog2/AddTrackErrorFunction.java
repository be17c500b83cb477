package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Carries the track and playlist name so a failed add can be reported with both.
 */
public final class AddTrackErrorFunction implements Function1 {
  public final AddToPlaylistPresenter presenter;
  public final Track track;
  public final String playlistName;

  public AddTrackErrorFunction(AddToPlaylistPresenter presenter, Track track, String playlistName) {
    this.presenter = presenter;
    this.track = track;
    this.playlistName = playlistName;
  }

  @Override
  public Object invoke(Object p1) {
    return AddToPlaylistPresenter.onTrackAddError(presenter, track, playlistName, (Throwable) p1);
  }
}
