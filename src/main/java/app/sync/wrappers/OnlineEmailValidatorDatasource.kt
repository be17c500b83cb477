/*
 * Checks an email address with the server and turns the HTTP reply into a ScreenState. The
 * synchronous AuthApi call runs inside Single.create. A 200 reply and each 422 error code map to a
 * ScreenState. Other statuses and thrown exceptions end the Single with an error.
 */
package app.sync.wrappers

import api.ApiError
import arrow.core.Either
import arrow.core.computations.either
import arrow.core.left
import arrow.core.right
import app.result.runCatching
import app.ui.state.ScreenState
import io.reactivex.Single
import app.network.AuthApi
import org.json.JSONObject

class OnlineEmailValidatorDatasource(
    val api: AuthApi,
) {

    fun validate(email: String): Single<ScreenState> =
        Single.create { e ->
            val result: Either<Throwable, ScreenState> = either.eager {
                // Exceptions from execute() are captured by runCatching and end the eager block as
                // a Left.
                val response = runCatching { api.validateEmail(email = email).execute() }.bind()
                val either: Either<ApiError, ScreenState> = when (response.code()) {
                    EMAIL_200_CODE -> ScreenState.Closed.right()
                    // A rejected address carries its reason as a code inside the JSON error body
                    EMAIL_422_CODE -> response.errorBody()!!.string()
                        .let { responseBodyString ->
                            val errorObject =
                                JSONObject(responseBodyString).getJSONObject(EMAIL_RESPONSE_BODY_ERROR)
                            // Reads error.code from the JSON body. For example,
                            // {"error":{"code":11}} yields Loading, and any code other than 16, 11
                            // or 3 yields Empty. A null body, invalid JSON or a missing key throws
                            // here.
                            when (errorObject.getInt(EMAIL_RESPONSE_BODY_ERROR_CODE)) {
                                EMAIL_ERROR_INVALID_EMAIL_CODE -> ScreenState.Error.right()
                                EMAIL_ERROR_ALREADY_EXIST_CODE -> ScreenState.Loading.right()
                                EMAIL_ERROR_INVALID_MAIL_FORMAT_CODE -> ScreenState.Idle.right()
                                else -> ScreenState.Empty.right()
                            }
                        }

                    else -> when {
                        // Statuses other than 200 and 422 become an ApiError. A 503 gives
                        // NetworkError, while 404, or even 201, gives a ServerError carrying that
                        // code.
                        response.code() >= BACKEND_ERROR_CODE -> ApiError.NetworkError.left()
                        else -> ApiError.ServerError(code = response.code()).left()
                    }
                }
                // Binding passes an ApiError into the Throwable channel, so API errors reach
                // subscribers through onError just like transport failures.
                either.bind()
            }
            when (result) {
                is Either.Right -> e.onSuccess(result.b)
                is Either.Left -> if (!e.isDisposed) {
                    e.onError(result.a)
                }
            }
        }

    companion object {
        private const val EMAIL_200_CODE = 200
        private const val EMAIL_422_CODE = 422
        private const val EMAIL_RESPONSE_BODY_ERROR = "error"
        private const val EMAIL_RESPONSE_BODY_ERROR_CODE = "code"
        private const val EMAIL_ERROR_INVALID_EMAIL_CODE = 16
        private const val EMAIL_ERROR_ALREADY_EXIST_CODE = 11
        private const val EMAIL_ERROR_INVALID_MAIL_FORMAT_CODE = 3
        private const val BACKEND_ERROR_CODE = 500
    }
}
