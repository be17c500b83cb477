package timersource;

import timerevents.TimerListener;

/**
 * The sleep timer as its presenter sees it; times in milliseconds.
 */
public interface TimerSource extends TimerConnector {

    int getDuration();

    int getProgress();

    boolean isActive();

    boolean isStopped();

    void setListener(TimerListener listener);

    void start();

    void pause();

    void stop();

    void reset();

    void seekTo(int ms);
}
