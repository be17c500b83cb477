package app.playlist.dialog2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes a loaded playlist list on to the presenter's handler for the view.
 */
public final class ShowPlaylistsFunction implements Function1 {
  public final AddToPlaylistView view;

  public ShowPlaylistsFunction(AddToPlaylistView view) {
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    return AddToPlaylistPresenter.onPlaylistsLoaded(view, (List) p1);
  }
}
