/*
 * Defers the static Dispatcher.dispatch call on the captured Dispatcher until run is invoked.
 */
package app.bridge2;

public final class RunnableDispatch implements Runnable {

  public final Dispatcher holder;

  public RunnableDispatch(Dispatcher dispatcher) {
    super();
    holder = dispatcher;
  }

  @Override
  public final void run() {
    Dispatcher.dispatch(holder);
  }
}
