/*
 * Runnable that calls ContentListCallbacks.runFirstStep whenever it is run.
 */
package app.files;

public final class RunFirstTask implements Runnable {
  @Override
  public final void run() {
    ContentListCallbacks.runFirstStep();
  }
}
