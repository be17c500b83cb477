package timerscreen;

import app.service.connection.ServiceConnectionState;

/**
 * What the sleep timer's screen asks of the timer: the chosen time (seekTo, in milliseconds), start, pause, stop.
 */
public interface TimerController {

    void attach(TimerView view, ServiceConnectionState connectionState, int lifeCircle);

    void release();

    void start();

    void pause();

    void resume();

    void stop();

    void seekTo(int ms);

    void setPendingSeek(int pos);
}
