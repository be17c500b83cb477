package timerscreen;

import android.content.Context;

/**
 * The sleep timer's screen: its progress and whether the timer runs, is paused or stopped.
 */
public interface TimerView {

    Context getContext();

    void showProgress(int duration, int progress);

    void showActive();

    void showStopped();

    void showPaused();
}
