/*
 * Classifies a Retrofit response by status code through public extensions that delegate to private
 * checks.
 */
package app.search.data

import retrofit2.Response as ApiResponse

private const val HTTP_STATUS_CODE_NOT_FOUND = 404
private const val HTTP_STATUS_CODE_INTERNAL_SERVER_ERROR = 500

fun <T : Any> ApiResponse<T>.isServerError() =
    hasServerErrorCode(this)

fun <T : Any> ApiResponse<T>.isNotFound() =
    hasNotFoundCode(this)

/**
 * Any code from 500 up counts, so 503 gives true and 499 gives false.
 */
private fun <T : Any> hasServerErrorCode(response: ApiResponse<T>) =
    response.code() >= HTTP_STATUS_CODE_INTERNAL_SERVER_ERROR

private fun <T : Any> hasNotFoundCode(response: ApiResponse<T>) =
    response.code() == HTTP_STATUS_CODE_NOT_FOUND
