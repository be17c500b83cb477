/*
 * Contract for driving a stepped timer display from seconds, minutes and step moves.
 */
package app.timer;

public interface TimerControl {

    boolean step(boolean up);

    void setSeconds(int seconds);

    int getSecondsFromMinutes(int minutes);

    void attach(TimerView view, int maxSeconds);

    void reset();

    void pause();

    void resume();

    int getMaxSeconds();
}
