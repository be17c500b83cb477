package timerevents;

/**
 * Told of the sleep timer's ticks (elapsed milliseconds) and of its state changes (started, paused, stopped, ended).
 */
public interface TimerListener {

    void onTick(int ms);

    void onStateChanged();
}
