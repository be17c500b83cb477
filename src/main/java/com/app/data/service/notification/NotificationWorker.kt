/*
 * Runs as a WorkManager coroutine job that turns its input data into one system notification.
 * doWork reads the input map, gets the NotificationManager, makes sure the channel exists on
 * Android O and later, builds the notification, then posts it. Any missing piece along that path
 * ends the job with Result.failure, which WorkManager does not retry. createNotification chooses
 * which NotificationBuilder call to make from the keys present in the map.
 */
package com.app.data.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ct.p0_2

import free.solnoto.net.R

import logging.Logger

import kotlinx.coroutines.withContext

import app.notification.NotificationBuilder

class NotificationWorker(
    private val logger: Logger,
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(p0_2.b()) {
        // The worker's input values are expected to be Strings; the cast is unchecked, so a value
        // of another type only fails when it is read inside createNotification's try.
        val messageMap: Map<String, String> = inputData.keyValueMap as Map<String, String>
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Null when the service is unavailable or is not a NotificationManager.
        if (notificationManager == null) {
            logger.logMessage(TAG, "Failed to get notification Service")
            return@withContext Result.failure()
        }

        // Channels exist only from Android O; this runs on every job, and registering an existing
        // channel ID again does not create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }

        // Null means title or body was missing, or building threw.
        val notification: Notification? = createNotification(messageMap)
        if (notification == null) {
            logger.logMessage(TAG, "Failed to get notification, notification is null")
            return@withContext Result.failure()
        }

        return@withContext try {
            // Every post uses the fixed ID 101, so a new notification replaces one from this
            // worker that is still shown.
            notificationManager.notify(101, notification)
            Result.success()
        } catch (ex: Exception) {
            logger.logException(TAG, "Failed to send notification", ex)
            Result.failure()
        }
    }

    /**
     * Registers CHANNEL_ID with a user-visible name from resources at default importance.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val name = context.resources.getString(R.string.notification_channel_push)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Branches are tested from most keys to fewest, so their order matters: a map with title, body
     * and image but no shared_link skips the first two and gets the image-only build. Without both
     * title and body it returns null.
     */
    private fun createNotification(messageMap: Map<String, String>): Notification? {
        return try {
            when {
                // Normal notification with action, image, title, and text
                messageMap.containsKey("title") && messageMap.containsKey("body")
                        && messageMap.containsKey("image")
                        && messageMap.containsKey("shared_link") -> return NotificationBuilder(
                    context
                ).buildFull(
                    messageMap.getValue("title"),
                    messageMap.getValue("body"),
                    messageMap.getValue("shared_link"),
                    messageMap.getValue("image")
                )

                // Normal notification with action, title, and text
                messageMap.containsKey("title") && messageMap.containsKey("body")
                        && messageMap.containsKey("shared_link") -> NotificationBuilder(
                    context
                ).build(
                    messageMap.getValue("title"),
                    messageMap.getValue("body"),
                    messageMap.getValue("shared_link")
                )

                // Normal notification with image, title, and text (without action)
                messageMap.containsKey("title") && messageMap.containsKey("body")
                        && messageMap.containsKey("image") -> NotificationBuilder(
                    context
                ).build(
                    messageMap.getValue("title"),
                    messageMap.getValue("body"),
                    image = messageMap.getValue("image")
                )

                // Normal notification with title and text only
                messageMap.containsKey("title") && messageMap.containsKey("body") -> NotificationBuilder(
                    context
                ).build(
                    messageMap.getValue("title"),
                    messageMap.getValue("body")
                )

                // If none of the conditions are met, return null
                else -> return null
            }
        } catch (ex: Exception) {
            // Builder errors, including a non-String input value, end here as null, which doWork
            // treats as failure.
            logger.logException(TAG, "Failed to create notification", ex)
            null
        }
    }

    companion object {
        private const val TAG = "NotificationWorker"
        /**
         * Changing this ID would register a separate channel instead of renaming the existing one.
         */
        private const val CHANNEL_ID = "FCM"
    }
}
