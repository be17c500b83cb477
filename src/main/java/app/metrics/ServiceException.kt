/*
 * Sealed exception hierarchy with three forms: one with a required cause, one with an optional
 * cause and one with a message only.
 */
package app.metrics

sealed class ServiceException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause) {

    class WrappedException(message: String, cause: Throwable) :
        ServiceException(message, cause)

    class NestedException(message: String, cause: Throwable?) : ServiceException(message, cause)

    class MessageOnlyException(message: String) : ServiceException(message)
}
