/*
 * Adapts the Kotlin handler to sr.e_2: each value given to accept is passed on, and the handler's
 * return value is dropped.
 */
package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

public final class AddTrackResultConsumer implements sr.e_2 {
  public final Function1 handler;

  public AddTrackResultConsumer(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object p1) {
    handler.invoke(p1);
  }
}
