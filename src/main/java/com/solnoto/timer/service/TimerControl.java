package com.solnoto.timer.service;

import android.content.ServiceConnection;

import com.solnoto.timer.TimerListener;
import com.solnoto.timer.service.notification.NotificationHelper;

/**
 * The timer service as its binder hands it out; times in seconds.
 */
public interface TimerControl {

    boolean isRunning();

    boolean isStopped();

    int getElapsed();

    int getDuration();

    int getProgressPercent();

    int getRemaining();

    void addTime(int seconds);

    void setElapsed(int elapsed);

    void pause();

    void setCallback(ServiceCallback callback);

    void start();

    void stop();

    void setNotificationHelper(NotificationHelper helper, int maxTime);

    void setListener(TimerListener listener);

    void unbindService(ServiceConnection serviceConnection);

    /** Told after the service handled an action of its notification. */
    interface ServiceCallback {
        void onStateChanged();
    }
}
