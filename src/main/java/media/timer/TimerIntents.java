/*
 * Static factories for the timer feature. The intent and the filter use the same action string, so
 * a broadcast made from createTimerIntent matches createTimerIntentFilter. A controller wraps the
 * driver in DriverTimerSource and then in TimerPresenter.
 */
package media.timer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import timerdriver.ContextTimerDriver;
import timerdriver.TimerDriver;
import timerscreen.TimerController;
import timersource.DriverTimerSource;
import timersource.TimerSource;

public class TimerIntents {

    /**
     * The action must stay identical to the one in createTimerIntentFilter, or receivers stop
     * matching.
     */
    public static Intent createTimerIntent() {
        return new Intent("com.solnoto.timer.TIMER_COMPLETE");
    }

    public static IntentFilter createTimerIntentFilter() {
        return new IntentFilter("com.solnoto.timer.TIMER_COMPLETE");
    }

    private static TimerSource createTimerSource(final TimerDriver timer) {
        return new DriverTimerSource(timer);
    }

    public static TimerController createTimerController(final TimerDriver timer) {
        return new TimerPresenter(createTimerSource(timer));
    }

    public static TimerDriver createTimerDriver(final Context context) {
        return new ContextTimerDriver(context);
    }

}
