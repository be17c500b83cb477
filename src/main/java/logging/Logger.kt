package logging

/**
 * The app's instance logger: messages by level and exceptions framed with their stack trace.
 */
interface Logger {

    fun logThrowable(type: Any?, ex: Throwable)

    fun logException(type: String?, inParam: String, ex: Exception)

    fun logExceptionWithoutTag(type: String?, ex: Exception)

    fun info(tag: String, msg: String)

    fun debug(tag: String, msg: String)

    /** A plain message line, logged at info level. */
    fun logMessage(tag: String, msg: String) = info(tag, msg)
}
