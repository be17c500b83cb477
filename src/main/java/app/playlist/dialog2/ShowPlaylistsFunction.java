/*
 * Forwards each loaded result to the held view. p1 must be a List, or the cast throws; its items
 * are passed on unchecked to showPlaylists, which expects Category.
 */
package app.playlist.dialog2;

import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Shows a loaded playlist list in the view.
 */
public final class ShowPlaylistsFunction implements Function1 {
  public final AddToPlaylistView view;

  public ShowPlaylistsFunction(AddToPlaylistView view) {
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    view.showPlaylists((List) p1);
    return Unit.INSTANCE;
  }
}
