package timerstate;

/**
 * The state the timer notification shows: the time left and whether the timer runs.
 */
public interface TimerState {

    int getRemainingSeconds();

    boolean isRunning();
}
