/*
 * A closed set of API failures, so a when over ApiException can cover all four cases without an
 * else branch.
 */
package errors2

sealed class ApiException : Exception() {

    object NoNetworkError : ApiException()

    object NoDataError : ApiException()

    data class UnknownError(val reason: Throwable? = null, val msg: String? = null) : ApiException()

    data class UnknownResponseCode(val code: Int) : ApiException()

}
