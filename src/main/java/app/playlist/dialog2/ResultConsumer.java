package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that hands each result to its handler.
 */
public final class ResultConsumer implements sr.e_2 {
  public final Function1 handler;

  public ResultConsumer(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object p1) {
    handler.invoke(p1);
  }
}
