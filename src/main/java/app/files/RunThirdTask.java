/*
 * Runnable that calls ContentListCallbacks.runThirdStep whenever it is run.
 */
package app.files;

public final class RunThirdTask implements Runnable {
  @Override
  public final void run() {
    ContentListCallbacks.runThirdStep();
  }
}
