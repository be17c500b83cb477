package common

/** An HTTP failure with the status code the server (or the app, for an empty answer) gave. */
class HttpException(val code: Int, message: String = "HTTP error $code") : Exception(message)
