package ads3

/**
 * Reports this failure through [ErrorLogger].
 */
fun Throwable.logError() = ErrorLogger.log(this)
