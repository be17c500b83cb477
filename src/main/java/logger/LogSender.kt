package logger

/**
 * Sends the app's log events; remote config ("sendLogEvent") switches it on and off.
 */
interface LogSender {
    fun enable()

    fun disable()
}
