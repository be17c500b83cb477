package com.solnoto.timer.presentation.di;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.app.services.TimerReceiver;
import com.solnoto.timer.presentation.TimerInteractor;
import com.solnoto.timer.presentation.TimerPresenter;
import com.solnoto.timer.service.notification.NotificationHelper;

import app.timer.TimerNotificationBuilder;
import media.timer.TimerIntents;

/**
 * Makes the timer's presenter, its service binding and its notification.
 */
public class TimerFactory {

    /** Seconds the notification's add button adds, as the test screen's add button does. */
    private static final int ADD_TIME = 60;
    private static final int TIMEOUT_ID = 105106;

    /** The timer's end, as media.timer.TimerIntents names it. */
    public static String getAction() {
        return TimerReceiver.ACTION_TIMER_COMPLETE;
    }

    public static Intent getUpdateIntent() {
        return TimerIntents.createTimerIntent();
    }

    public static TimerInteractor createInteractor(Context context) {
        return new TimerInteractor(context);
    }

    public static TimerPresenter createPresenter(TimerInteractor interactor) {
        return new TimerPresenter(interactor);
    }

    public static NotificationHelper createAlarm(Context context, PendingIntent contentIntent) {
        return new NotificationHelper(new TimerNotificationBuilder(context, contentIntent, TIMEOUT_ID), ADD_TIME);
    }
}
