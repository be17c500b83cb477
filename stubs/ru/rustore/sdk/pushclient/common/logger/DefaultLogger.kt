// Stands in for the RuStore push client's DefaultLogger (not served): writes the client's messages to logcat.
package ru.rustore.sdk.pushclient.common.logger

import android.util.Log

class DefaultLogger(private val tag: String = "RuStorePush") {
    fun info(message: String) {
        Log.i(tag, message)
    }
}
