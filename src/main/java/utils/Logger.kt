package utils

import android.util.Log

/**
 * The app's static log helpers, written to logcat under the caller's tag.
 */
object Logger {

    @JvmStatic
    fun verbose(tag: String, message: String) {
        Log.v(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = debug(tag, message)

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) = error(tag, throwable)

    @JvmStatic
    fun logException(tag: String, throwable: Throwable) = error(tag, throwable)

    /** Logs the exception under the class name of the object it happened in. */
    @JvmStatic
    fun exception(source: Any, throwable: Throwable) = error(source.javaClass.simpleName, throwable)
}
