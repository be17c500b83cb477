/*
 * Runnable that calls ContentListCallbacks.runSecondStep whenever it is run.
 */
package app.files;

public final class RunSecondTask implements Runnable {
  @Override
  public final void run() {
    ContentListCallbacks.runSecondStep();
  }
}
