/*
 * Captures a name with its TimerManager so that run can later pass both to the static
 * TimerManager.processName.
 */
package app.bridge2;

public final class SessionRunnable implements Runnable {

  public final String name;
  public final TimerManager owner;

  public SessionRunnable(String name, TimerManager owner) {
    super();
    this.name = name;
    this.owner = owner;
  }

  @Override
  public final void run() {
    TimerManager.processName(
      name,
      owner
    );
  }
}
