package com.app.download

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import free.solnoto.net.R

/**
 * The download service's notifications on its channel: the ongoing progress one the service runs
 * in the foreground with, and the results (tracks downloaded, a download failed) left after it.
 */
class DownloadNotifier(private val service: Service, private val channelId: String) {

    private val notificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    fun startForegroundNotification(completed: Int, active: Int) {
        service.startForeground(PROGRESS_ID, progressNotification(completed, active))
    }

    fun showProgressNotification(completed: Int, active: Int) {
        notificationManager?.notify(PROGRESS_ID, progressNotification(completed, active))
    }

    fun showCompleteNotification(completed: Int) {
        notificationManager?.notify(
            RESULT_ID,
            builder(service.getString(R.string.downloader_notification_complete, completed)).build()
        )
    }

    fun showErrorNotification(message: String, failed: Int, active: Int) {
        notificationManager?.notify(
            ERROR_ID,
            builder(service.getString(R.string.downloader_notification_failed, failed, active))
                .setContentText(message)
                .build()
        )
    }

    fun cancelForegroundNotification() {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        notificationManager?.cancel(PROGRESS_ID)
    }

    private fun progressNotification(completed: Int, active: Int): Notification =
        builder(service.getString(R.string.downloader_notification_progress, completed, active))
            .setOngoing(true)
            .setProgress(0, 0, active > 0)
            .build()

    private fun builder(title: String) = NotificationCompat.Builder(service, channelId)
        .setSmallIcon(R.drawable.ic_push_notification)
        .setContentTitle(title)
        .setOnlyAlertOnce(true)

    private companion object {
        const val PROGRESS_ID = 3001
        const val RESULT_ID = 3002
        const val ERROR_ID = 3003
    }
}
