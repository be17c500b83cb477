/*
 * Tracks a countdown as whole-hour steps from 0 to MAX_STEPS and mirrors them onto an attached
 * TimerView. setSeconds syncs steps to the remaining seconds, and getSecondsFromMinutes turns
 * picked minutes back into total seconds. attach must run first so stepSize is set. pause makes
 * setSeconds a no-op until resume.
 */
package app.timer;

import androidx.annotation.Nullable;

public class TimerController implements TimerControl {

    /**
     * One step is one hour; MAX_SECONDS is 5 × 3600 = 18000.
     */
    private static final int TIMER_STEP_SIZE = 3600;
    private static final int MAX_STEPS = 5;
    private static final int MAX_SECONDS = MAX_STEPS * TIMER_STEP_SIZE;

    @Nullable private TimerView view;

    private int stepSize;
    private int steps = 0;
    private boolean paused = false;

    @Override
    public void reset() {
        this.view = null;
        this.steps = 0;
    }

    @Override
    public void attach(TimerView view, int stepSize) {
        this.view = view;
        // Keeps whole hours from the passed seconds: 3600 gives 1, 7200 gives 2, and anything
        // under 3600 gives 0.
        this.stepSize = stepSize / TIMER_STEP_SIZE;
    }

    @Override
    public void pause() {
        this.paused = true;
    }

    @Override
    public void resume() {
        this.paused = false;
    }

    @Override
    public int getMaxSeconds() {
        return MAX_SECONDS;
    }

    @Override
    public boolean step(boolean up) {
        // Upward moves stop at MAX_STEPS - 1, so step never reaches 5 by itself.
        if (up && steps < MAX_STEPS - 1) {
            moveToSteps(steps + 1);
            return true;
        }
        if (!up && steps > 0) {
            moveToSteps(steps - 1);
            return true;
        }
        return false;
    }

    @Override
    public void setSeconds(int seconds) {
        if (!paused) {
            int fullHour = seconds / TIMER_STEP_SIZE;
            // An exact hour counts as the previous step: 7200 syncs to 1, and so does 5400.
            syncSteps(fullHour - (isFullHour(seconds) ? 1 : 0));
            updateViewTime(seconds);
        }
    }

    @Override
    public int getSecondsFromMinutes(int minutes) {
        int seconds = Math.round(minutes * stepSize / 60f);
        // At the top step, extra minutes first drop steps to 4. For example, steps 5 and seconds 1
        // returns 14400 + 60 = 14460.
        if (seconds > 0 && steps == MAX_STEPS) {
            decrementSteps();
        }
        return steps * TIMER_STEP_SIZE + seconds * 60;
    }

    private void updateViewTime(int seconds) {
        if (view != null) {
            // For example, 5400 with stepSize 1 shows 1800 seconds into the hour.
            view.showHours(isFullHour(seconds) ? stepSize * TIMER_STEP_SIZE : (seconds % TIMER_STEP_SIZE) / stepSize);
        }
    }

    private boolean isFullHour(int seconds) {
        return seconds % TIMER_STEP_SIZE == 0 && seconds >= TIMER_STEP_SIZE;
    }

    private void syncSteps(int step) {
        if (steps != step) {
            moveToSteps(step);
        }
    }

    private void moveToSteps(int step) {
        // A one-step change on an idle view animates via onTick or onStepDown. Larger jumps, or a
        // ticking or missing view, set the value directly.
        if (hasView() && Math.abs(steps - step) == 1) {
            if (steps > step) {
                decrementSteps();
            } else {
                incrementSteps();
            }
        } else {
            setStepsInternal(step);
        }
    }

    public void setStepsInternal(int step) {
        // Steps outside 0..MAX_STEPS are ignored, leaving both state and view unchanged.
        if (step >= 0 && step <= MAX_STEPS) {
            steps = step;
            if (view != null) {
                view.showSteps(step);
            }
        }
    }

    private boolean hasView() {
        return view != null && !view.isTicking();
    }

    private void incrementSteps() {
        if (steps < MAX_STEPS) {
            steps++;
            if (this.view != null) {
                view.onTick();
            }
        }
    }

    private void decrementSteps() {
        if (steps > 0) {
            steps--;
            if (this.view != null) {
                view.onStepDown();
            }
        }
    }
}
