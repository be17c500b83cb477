/*
 * Shows the outcome of an add. p1 is read as a Boolean: true shows the added message and closes
 * the dialog, while false keeps the dialog open with the already-added message. Nothing happens
 * once the presenter has no view.
 */
package app.playlist.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

public final class AddTrackFunction implements Function1 {
  public final AddToPlaylistPresenter presenter;
  public final Track track;
  public final String playlistName;

  public AddTrackFunction(AddToPlaylistPresenter presenter, Track track, String playlistName) {
    this.presenter = presenter;
    this.track = track;
    this.playlistName = playlistName;
  }

  @Override
  public Object invoke(Object p1) {
    AddToPlaylistView view = presenter.getView();
    if (view != null) {
      // A null p1 fails on unboxing.
      if ((Boolean) p1) {
        view.showTrackAdded(track.getDisplayName(), playlistName);
        view.close();
      } else {
        view.showTrackAlreadyAdded(track.getDisplayName(), playlistName);
      }
    }
    return Unit.INSTANCE;
  }
}
