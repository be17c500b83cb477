/*
 * Pairs a TimerManager with a TimerTask and, when run, passes both to the static
 * TimerManager.runTimerTask.
 */
package app.bridge2;

import java.util.TimerTask;

public final class TimerTaskRunnable implements Runnable {

  public final TimerManager timer;
  public final TimerTask task;

  public TimerTaskRunnable(TimerManager timer, TimerTask task) {
    super();
    this.timer = timer;
    this.task = task;
  }

  @Override
  public final void run() {
    TimerManager.runTimerTask(timer, task);
  }
}
