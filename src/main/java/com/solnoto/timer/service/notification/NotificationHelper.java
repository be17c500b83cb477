package com.solnoto.timer.service.notification;

import android.app.Notification;
import android.content.Context;

import com.solnoto.timer.model.NotificationData;

import app.timer.TimerNotificationBuilder;

/**
 * The timer service's notification, built by {@link TimerNotificationBuilder}; its add button adds addTime seconds.
 */
public class NotificationHelper {

    private final TimerNotificationBuilder builder;
    private final int addTime;

    public NotificationHelper(TimerNotificationBuilder builder, int addTime) {
        this.builder = builder;
        this.addTime = addTime;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setPackageName(String packageName) {
        builder.setPackageSuffix(packageName);
    }

    public int getNotificationId() {
        return builder.getNotificationId();
    }

    public Notification buildNotification(NotificationData data, Context context) {
        return builder.build(data, context);
    }

    public void updateNotification(NotificationData data, Context context) {
        builder.show(data, context);
    }
}
