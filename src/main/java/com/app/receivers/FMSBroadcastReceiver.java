/*
 * Turns a pushed bundle into a system notification. onHandleIntent logs a Flurry event, pulls a
 * NotificationMessage and a MusicSet from the bundle and hands them to buildNotification, which
 * prepares a tap intent that opens MainActivity with the music set. Above JELLY_BEAN it first
 * tries to fetch a large image, and each successful path ends in postNotification under the fixed
 * id 101. The work runs on the service's worker thread, so the image download may block.
 */
package com.app.receivers;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.af;
import android.text.TextUtils;

import com.app.AppLogger;
import net.solnoto.feature.music_set.api.MusicSet;
import com.app.ui.activity.MainActivity;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Picasso;

import free.solnoto.net.R;

import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class FMSBroadcastReceiver extends IntentService {

    public FMSBroadcastReceiver(String name) {
        // Used to name the worker thread, important only for debugging.
        super(name);
    }

    /**
     * No-argument constructor the system uses to create the service; it names the worker thread
     * after the class.
     */
    public FMSBroadcastReceiver() {
        super(FMSBroadcastReceiver.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.log("FCMNOTIFICATION", "Показ уведомления");

        Map<String, String> parameters = new HashMap<>();
        GregorianCalendar gCalendar = new GregorianCalendar();
        // getRawOffset excludes daylight saving, so the logged value is epoch millis shifted to
        // local standard time; in UTC+3 the offset is 10,800,000 ms.
        int zoneOffset = gCalendar.getTimeZone().getRawOffset();
        parameters.put("currentTime:", String.valueOf(System.currentTimeMillis() + zoneOffset));
        FlurryAgent.logEvent("show FCM notification", parameters);

        // Any failure here, including a missing bundle extra that leaves bundle null, is logged
        // and no notification is shown.
        try {
            Bundle bundle = intent.getBundleExtra("com.app.PUSH_DATA_BUNDLE");
            NotificationMessage notificationMessage = bundle.getParcelable("com.app.EXTRA_NOTIFICATION_OBJECT");
            MusicSet musicSetBean = bundle.getParcelable("com.app.EXTRA_MUSIC_SET_BEAN_OBJECT");
            // Both objects are required; if either is absent the intent is dropped without a
            // notification.
            if (notificationMessage != null && musicSetBean != null) {
                buildNotification(notificationMessage, musicSetBean);
            }
        } catch (Exception e) {
            AppLogger.logError(this, e);
        }
    }

    private void buildNotification(NotificationMessage notificationMessage, MusicSet setBean) {
        PendingIntent contentIntent = createContentIntent(setBean);
        Bitmap pushIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        af.d_2 builder =
                new af.d_2(this)
                        .a(R.drawable.headzayac)
                        .a(pushIcon)
                        .a(notificationMessage.getTitle())
                        .c(notificationMessage.getTitle())
                        .b(notificationMessage.getMessage())
                        .b(true)
                        .a(soundUri)
                        .a(contentIntent);

        // API 17 and above tries a large picture; older devices post the plain notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            loadLargeIconAndPost(notificationMessage.getImageUrl(), builder, notificationMessage.getMessage());
        } else {
            postNotification(builder.b());
        }
    }

    private void loadLargeIconAndPost(String imageUrl, af.d_2 builder, String notificationMessage) {
        // A null or empty URL skips the download.
        if (TextUtils.isEmpty(imageUrl)) {
            postNotification(builder.b());
        } else {
            try {
                // Picasso's get() loads synchronously, so it has to stay on this worker thread. An
                // IOException falls back to the plain notification, while other exceptions reach
                // the catch in onHandleIntent and nothing is posted.
                Bitmap bitmap = Picasso.get().load(imageUrl).get();
                postNotificationWithBitmap(bitmap, builder, notificationMessage);
            } catch (IOException e) {
                e.printStackTrace();
                postNotification(builder.b());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void postNotificationWithBitmap(Bitmap bitmap, af.d_2 builder, String notificationMessage) {
        Notification notification = new af.b_2(builder)
                .a(notificationMessage)
                .a(bitmap)
                .d();

        postNotification(notification);
    }

    private void postNotification(Notification notification) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The constant id makes each new notification replace the previous one instead of
        // stacking.
        final int notificationId = 101;
        manager.notify(notificationId, notification);
    }

    private PendingIntent createContentIntent(MusicSet setBean) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; the pair discards any existing task before
        // MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        final int notificationId = 101;
        // Carries the same value as the id used in postNotification.
        intent.putExtra("com.app.EXTRA_START_ID", notificationId);
        intent.putExtra("com.app.EXTRA_MUSIC_SET_ID", setBean);
        // Request code 0 with FLAG_ONE_SHOT means the intent can fire once; later notifications
        // share the same request slot, and FLAG_UPDATE_CURRENT gives it the new music set.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
