package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

/**
 * Maps a loading error through the presenter.
 */
public final class ErrorMapper implements Function1 {

  @Override
  public Object invoke(Object p1) {
    return AddToPlaylistPresenter.onPlaylistsError((Throwable) p1);
  }
}
