package api

/**
 * A failed call to the app's API: the network could not be reached (or the server failed with a
 * 5xx), or the server answered with another error status, kept in [code].
 */
sealed class ApiError : Exception() {
    object NetworkError : ApiError()

    data class ServerError(val code: Int) : ApiError()
}
