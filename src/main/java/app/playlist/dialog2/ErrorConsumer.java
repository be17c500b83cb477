package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that hands each error to its handler.
 */
public final class ErrorConsumer implements sr.e_2 {
  public final Function1 handler;

  public ErrorConsumer(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object p) {
    handler.invoke(p);
  }
}
