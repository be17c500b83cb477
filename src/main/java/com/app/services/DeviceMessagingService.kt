package com.app.services

import android.content.Context
import ru.rustore.sdk.pushclient.RuStorePushClient
import utils.Logger

/**
 * Registers the device for the app's push messages: it subscribes to the app's topic. The main
 * screen asks again each time it starts, so a subscription that was lost comes back.
 */
object DeviceMessagingService {

    private const val TAG = "DeviceMessagingService"
    private const val TOPIC = "main"

    @JvmStatic
    fun registerDevice(context: Context) {
        RuStorePushClient.subscribeToTopic(TOPIC)
            .addOnFailureListener { error -> Logger.error(TAG, "push registration of " + context.packageName + " failed", error) }
    }
}
