package app.playlist.dialog2;

import app.logging3.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs an error of the playlists' load.
 */
public final class ErrorMapper implements Function1 {

  @Override
  public Object invoke(Object p1) {
    Logger2.logException("debugPlaylists", (Throwable) p1);
    return Unit.INSTANCE;
  }
}
