/*
 * Lets the Kotlin handler serve as an sr.e_2 by passing each accepted value to it and discarding
 * its result.
 */
package app.playlist.dialog2;

import kotlin.jvm.functions.Function1;

public final class AddTrackFailureConsumer implements sr.e_2 {
  public final Function1 handler;

  public AddTrackFailureConsumer(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object p) {
    handler.invoke(p);
  }
}
