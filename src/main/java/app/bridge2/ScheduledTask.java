/*
 * Holds a key string and hands it to SessionManager.handleKey when run.
 */
package app.bridge2;

public final class ScheduledTask implements Runnable {

  public final String key;

  public ScheduledTask(String key) {
    super();
    this.key = key;
  }

  @Override
  public final void run() {
    SessionManager.handleKey(key);
  }
}
