/*
 * Builds and posts the timer notification from a TimerState. Two RemoteViews layouts each show the
 * title and the formatted remaining time, and carry service PendingIntents for pause or resume,
 * stop and add time. The constructor creates a low-importance channel on API 26 and later. The
 * action intents target whatever package setPackageSuffix last stored, so it has to be called
 * before build or show for them to be addressed.
 */
package app.timer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.logging3.StringUtils;
import free.solnoto.net.R;
import timeformat.TimeFormatter;
import timernotification.ServiceConnectionState;
import timerstate.TimerState;

public class TimerNotificationBuilder implements ServiceConnectionState {

    /**
     * Fixed id used both to post the notification and as the request code of every PendingIntent.
     * The constructor's notificationId is only returned by getTimeoutId.
     */
    private static final int NOTIFICATION_ID = 105105;

    private String packageSuffix;
    private final int notificationId;
    private final NotificationManagerCompat notificationManager;
    private final PendingIntent contentIntent;
    private final TimeFormatter formatter;
    private final Resources resources;
    private String channelId;
    /**
     * Appended directly to the app package name, with no separator, to form the channel id.
     */
    private String defaultPackage = "timer";

    public TimerNotificationBuilder(Context context, PendingIntent contentIntent, int notificationId) {
        this.notificationManager = NotificationManagerCompat.from(context);
        this.contentIntent = contentIntent;
        this.formatter = new TimeFormatter();
        this.resources = context.getResources();
        this.notificationId = notificationId;
        // Below API 26 no channel is created and channelId stays null.
        if (Build.VERSION.SDK_INT >= 26) {
            createChannel(context);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel(Context context) {
        NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When the system service is unavailable, no channel is made and channelId also stays
        // null.
        if (service != null) {
            this.channelId = context.getPackageName().concat(defaultPackage);
            String name = resources.getString(R.string.notification_channel_timer);
            String desc = resources.getString(R.string.notification_channel_timer_desc);
            NotificationChannel channel = new NotificationChannel(this.channelId, name,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(desc);
            service.createNotificationChannel(channel);
        }
    }

    @Override
    public void show(TimerState timerState, Context context) {
        // Posting again under the same id replaces the earlier notification, so each call
        // refreshes the time and the buttons.
        notificationManager.notify(getNotificationId(), build(timerState, context));
    }

    @Override
    public Notification build(TimerState timerState, Context context) {
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId);
        // The compact and expanded views come from the same state; only the layout differs.
        notification.setSmallIcon(R.drawable.timer)
                .setCustomContentView(buildRemoteViews(timerState, context, R.layout.timer_notification))
                .setCustomBigContentView(buildRemoteViews(timerState, context, R.layout.timer_notification_big))
                .setContentIntent(contentIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return notification.build();
    }

    @Override
    public void setPackageSuffix(String packageSuffix) {
        this.packageSuffix = packageSuffix;
    }

    @Override
    public int getNotificationId() {
        return NOTIFICATION_ID;
    }

    @Override
    public int getTimeoutId() {
        return notificationId;
    }

    private RemoteViews buildRemoteViews(TimerState timerState, Context context, @LayoutRes int layout) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        views.setTextViewText(R.id.timer_title, resources.getString(R.string.notification_title));
        views.setTextViewText(R.id.timer_time, formatter.format(timerState.getRemainingSeconds()));
        // All three buttons share request code NOTIFICATION_ID. Their intents differ by action, so
        // they do not match one another as PendingIntents.
        views.setOnClickPendingIntent(R.id.timer_button_state, toggleIntent(timerState, context));
        views.setOnClickPendingIntent(R.id.timer_button_stop, stopIntent(context));
        views.setOnClickPendingIntent(R.id.timer_button_add, addPendingIntent(context));
        // The icon uses the same isRunning check as toggleIntent, so the pause icon always pairs
        // with the pause action.
        views.setImageViewResource(R.id.timer_button_state, playIcon(timerState));
        return views;
    }

    private PendingIntent addPendingIntent(Context context) {
        return PendingIntent.getService(context, NOTIFICATION_ID, new Intent("com.solnoto.timer.ADD_TIME")
                .setPackage(packageSuffix), StringUtils.withFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private int playIcon(TimerState timerState) {
        int imageId;
        if (timerState.isRunning()) {
            imageId = R.drawable.ic_timer_pause;
        } else {
            imageId = R.drawable.ic_timer_play;
        }
        return imageId;
    }

    private PendingIntent toggleIntent(TimerState timerState, Context context) {
        String action;
        // A running timer gets the pause action; one that is not running gets resume.
        if (timerState.isRunning()) {
            action = "com.solnoto.timer.PAUSE";
        } else {
            action = "com.solnoto.timer.RESUME";
        }
        return PendingIntent.getService(context, NOTIFICATION_ID, new Intent(action)
                .setPackage(packageSuffix), StringUtils.withFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private PendingIntent stopIntent(Context context) {
        return PendingIntent.getService(context, NOTIFICATION_ID, new Intent("com.solnoto.timer.STOP")
                .setPackage(packageSuffix), StringUtils.withFlags(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
