/*
 * Handles a failed add. If the presenter still has a view, it shows the same already-added message
 * used for a duplicate track, then logs the throwable whether or not a view exists.
 */
package app.playlist.dialog2;

import app.logging3.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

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
    AddToPlaylistView view = presenter.getView();
    if (view != null) {
      view.showTrackAlreadyAdded(track.getDisplayName(), playlistName);
    }
    // p1 must be a Throwable, or the cast throws.
    Logger2.logException("add to playlist exception", (Throwable) p1);
    return Unit.INSTANCE;
  }
}
