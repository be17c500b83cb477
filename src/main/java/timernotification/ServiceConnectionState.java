package timernotification;

import android.app.Notification;
import android.content.Context;

import timerstate.TimerState;

/**
 * The timer's notification, as a timer connection reports its state along.
 */
public interface ServiceConnectionState extends app.service.connection.ServiceConnectionState {

    void show(TimerState timerState, Context context);

    Notification build(TimerState timerState, Context context);

    void setPackageSuffix(String packageSuffix);

    int getNotificationId();

    int getTimeoutId();
}
