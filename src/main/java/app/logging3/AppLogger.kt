/*
 * Logs exceptions and messages by turning each exception into a delimited text block and sending
 * every message through printLog by numeric level. When quiet is false, debug and error messages
 * also go to the analytics tracker. In that case every message also goes to DebugLog, and
 * throwables logged through logThrowableWithTag are reported as crashes too. When quiet is true,
 * only info and error lines reach the Android log.
 */
package app.logging3

import analytics.AnalyticsTracker
import android.util.Log
import androidx.collection.ArrayMap
import app.service.DebugLog
import logging.Logger

class AppLogger(private val zLogger: AnalyticsTracker) : Logger {

    private var quiet = false

    fun logThrowableWithTag(type: Any?, inParam: String, ex: Throwable) {
        try {
            val builder = StringBuilder()
            builder.append("\n")
            builder.append("====== EXCEPTION ======")
            builder.append("\n")
            builder.append(inParam)
            builder.append("\n")
            // A null or blank message adds no line, so the block goes straight from inParam to the
            // stack trace.
            if (!StringUtils.isNullOrBlank(ex.message)) {
                builder.append(ex.message)
                builder.append("\n")
            }
            for (stackTraceElement in ex.stackTrace) {
                builder.append(stackTraceElement.toString())
                builder.append("\n")
            }
            builder.append("==== END EXCEPTION ====")
            builder.append("\n")

            // The tag is the runtime class of the object, so passing a String gives "class
            // java.lang.String".
            if (type != null) {
                printLog(3, type.javaClass.toString(), builder.toString())
            } else {
                printLog(3, "", builder.toString())
            }
            // Only this path reports the throwable as a crash; logException prints the block but
            // reports nothing unless formatting itself fails.
            if (!quiet) {
                reportCrash(ex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportCrash(e)
        }

    }

    override fun logThrowable(type: Any?, ex: Throwable) {
        logThrowableWithTag(type, "", ex)
    }

    override fun logException(type: String?, inParam: String, ex: Exception) {
        try {
            val builder = StringBuilder()
            builder.append("\n")
            builder.append("====== EXCEPTION ======")
            builder.append("\n")
            builder.append(inParam)
            builder.append("\n")
            if (ex.message != null && !ex.message!!.isBlank()) {
                builder.append(ex.message)
                builder.append("\n")
            }

            for (traceElement in ex.stackTrace) {
                builder.append(traceElement.toString())
                builder.append("\n")
            }
            builder.append("==== END EXCEPTION ====")
            builder.append("\n")

            if (type != null) {
                printLog(3, type, builder.toString())
            } else {
                printLog(3, "", builder.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reportCrash(e)
        }

    }

    override fun logExceptionWithoutTag(type: String?, ex: Exception) {
        logException(type, "", ex)
    }

    override fun info(tag: String, msg: String) {
        printLog(2, tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        printLog(1, tag, msg)
    }

    // The short names the callers use.
    fun i(tag: String, msg: String) = info(tag, msg)

    fun log(tag: String, msg: String) = debug(tag, msg)

    fun logError(tag: String, ex: Throwable) = error(tag, "", ex)

    fun error(tag: String, ex: Throwable) = error(tag, "", ex)

    fun logException(tag: String, ex: Throwable) = error(tag, "", ex)

    /**
     * A Throwable that is not an Exception is wrapped, so the printed trace is the wrapper's,
     * taken at this call, and its message is the cause's toString().
     */
    fun error(tag: String, msg: String, ex: Throwable) =
        logException(tag, msg, ex as? Exception ?: Exception(ex))

    // Levels: 0 verbose, 1 debug, 2 info, 3 error.
    private fun printLog(type: Int, tag: String, msg: String) {
        // In quiet mode verbose and debug are dropped, the tag gets a "Logger " prefix, and
        // nothing reaches the tracker or DebugLog.
        if (quiet) {
            when (type) {
                2 -> Log.i("Logger $tag", msg)
                3 -> Log.e("Logger $tag", msg)
                else -> {}
            }
            return
        }

        // Only debug (1) and error (3) are tracked; info goes only to DebugLog.
        if (type == 1 || type == 3) {
            logToZLogger(type, tag, msg)
        }

        val typeName = levelName(type)
        sendToCrashReporter(typeName, tag, msg)
    }

    private fun sendToCrashReporter(type: String, tag: String, msg: String) {
        DebugLog.logDebug(type, tag, msg)
    }

    private fun levelName(type: Int): String {
        // Any level outside 0 to 3 is sent with "?".
        return when (type) {
            0 -> "V"
            1 -> "D"
            2 -> "I"
            3 -> "E"
            else -> "?"
        }
    }

    private fun reportCrash(e: Throwable) {
        DebugLog.logError(e)
    }

    private fun logToZLogger(type: Int, tag: String, msg: String) {
        var metricName = tag
        var eventName = "DebugAction"
        val properties = ArrayMap<String, String>()
        // Errors are tracked as event "Error" with metric "CatchException", so the caller's tag is
        // lost; debug uses the tag as the metric under "DebugAction".
        if (type == 3) {
            metricName = "CatchException"
            eventName = "Error"
        }
        properties["param"] = msg

        zLogger.track(eventName, metricName, properties)
    }
}
