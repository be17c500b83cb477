package timerdriver;

import app.service.binding.ServiceCallback;
import timerevents.TimerListener;

/**
 * Runs the sleep timer: counts down the chosen time (milliseconds) and, at its end, stops playback.
 */
public interface TimerDriver {

    void setDuration(int ms);

    int getDuration();

    int getElapsed();

    boolean isRunning();

    boolean isStopped();

    void start();

    void pause();

    void stop();

    void reset();

    void setMaxTime(int maxTime);

    void setListener(TimerListener listener);

    void setCallback(ServiceCallback callback);
}
