/*
 * Wraps optional data and message; the error defaults to HttpException with code -1.
 */
package app.model

data class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val error: Exception = app.model.HttpException(-1)
)
