/*
 * Display callbacks a timer controller drives as its steps and time change.
 */
package app.timer;

public interface TimerView {

    void showHours(int hours);

    void onStepDown();

    void showSteps(int steps);

    boolean isTicking();

    void onTick();

}
