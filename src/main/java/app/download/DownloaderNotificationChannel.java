/*
 * Supplies the settings for the downloader notification channel to ChannelHelper. These are a
 * localized name and description from resources, the fixed tag "downloader", and low importance.
 */
package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import free.solnoto.net.R;

import notification.ChannelHelper;

public class DownloaderNotificationChannel extends ChannelHelper {


    public DownloaderNotificationChannel(@NonNull Context context) {
        super(context);
    }

    /**
     * NotificationChannel exists only from API 26 (Android O), so each channel-specific override
     * carries RequiresApi.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void configureChannel(NotificationChannel channel) {
        channel.setDescription(resources.getString(R.string.notification_channel_downloader_desc));
    }

    @Override
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected String channelName() {
        return resources.getString(R.string.notification_channel_downloader);
    }

    @Override
    protected @NonNull
    String channelTag() {
        return "downloader";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected int importance() {
        // IMPORTANCE_LOW shows the notification without sound.
        return NotificationManager.IMPORTANCE_LOW;
    }
}
