package errors

/**
 * Why a feed page could not be loaded: the feed is locked (a 423 with error code 0), the server
 * failed (5xx), another HTTP status, or anything else with its cause and message.
 */
sealed class FeedError(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    object LockedError : FeedError("feed is locked")

    object ServerError : FeedError("server error")

    class HttpError(val code: Int) : FeedError("http error: $code")

    class Unknown(val throwable: Throwable? = null, message: String? = null) : FeedError(message, throwable)
}
