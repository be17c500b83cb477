/*
 * Captures an event name and its Bundle of parameters so the EventLogger.logEvent call can run
 * later as a Runnable.
 */
package app.bridge2;

import android.os.Bundle;

public final class BundleLogTask implements Runnable {

  public final String eventName;
  public final Bundle params;

  public BundleLogTask(String eventName, Bundle params) {
    super();
    this.eventName = eventName;
    this.params = params;
  }

  @Override
  public final void run() {
    EventLogger.logEvent(eventName, params);
  }
}
