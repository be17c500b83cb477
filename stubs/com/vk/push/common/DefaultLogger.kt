// Stands in for the VK push SDK's DefaultLogger (not served): writes to Logcat under its tag.
package com.vk.push.common

import android.util.Log

class DefaultLogger(private val tag: String) : Logger {
    override fun info(message: String) {
        Log.i(tag, message)
    }

    override fun createLogger(tag: String): Logger = DefaultLogger("${this.tag}:$tag")
}
