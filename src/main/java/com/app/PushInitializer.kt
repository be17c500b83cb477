/*
 * Starts the RuStore push client with the application id from string resources and subscribes it
 * to the main topic.
 */
package com.app

import android.app.Application
import android.content.Context
import free.solnoto.net.R
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import java.util.Objects

class PushInitializer {
    companion object {
        fun initializePush(context: Context, application: Application) {
            val pushClient = RuStorePushClient
            // init comes first so the client is set up before the subscription below is requested.
            pushClient.init(
                application,
                context.getString(R.string.rustore_push_client_application_id),
                DefaultLogger()
            )

            // Success and failure of the subscription are handed to logUnitResult and
            // logThrowable.
            pushClient
                .subscribeToTopic("main")
                .addOnSuccessListener { result -> logUnitResult(result) }
                .addOnFailureListener { throwable -> logThrowable(throwable) }
        }

        fun initPushClient() {
        }

        fun logUnitResult(result: Unit) {
            Objects.toString(result)
        }

        fun logThrowable(throwable: Throwable) {
            Objects.toString(throwable)
        }
    }
}
