/*
 * Registers a person by phone with one HTTP call and reports the outcome to a callback.
 * registerPerson only hands the emitter of Flow2.create to registerAndEmit, which calls
 * registerAttempt to build and execute the request. The call runs inside runCatching, and the
 * response status is turned into an Either in the same either block. Right values go to onSuccess
 * and left values to onError.
 */
package app.auth

import app.auth.credentials.toFullNumber
import app.network.AuthApi
import app.result.runCatching
import auth2.PhoneRegistrationRequest
import com.app.authorization.phone.model.Phone
import device.id.SettingsDeviceIdProvider
import arrow.core.computations.either
import api.ApiError
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import auth3.AuthEvent
import auth3.LoginResult
import org.json.JSONObject
import mr.t_2 as Flow2
import mr.u_2 as PhoneCallback

/**
 * Holds no mutable state, so each registration is an independent request.
 */
class HttpPersonPhoneRegisterGateway(private val api: AuthApi, private val deviceIdDataSource: SettingsDeviceIdProvider) : PhoneRegistrationRepository {

    override fun registerPerson(
        phone: Phone,
        code: String,
        name: String,
        password: String,
    ): Flow2<LoginResult> = Flow2.create { emitter ->
        registerAndEmit(phone, code, name, password, emitter)
    }

    fun registerAndEmit(
        phone: Phone,
        code: String,
        name: String,
        password: String,
        callback: PhoneCallback<LoginResult>,
    ) {
        // The left type is Throwable, so a failed call and an ApiError share the left side.
        val result = either.eager<Throwable, LoginResult> {
            val attempt = runCatching { registerAttempt(phone, code, name, password) }
            val response = attempt.bind()

            // Only exactly 200 counts as success; 201, for example, falls through and ends as
            // ServerError(201).
            when (response.code() == HTTP_OK) {

                true -> LoginResult.Success(response.body()!!).right()

                false -> when (response.code() == 422) {

                    true -> {
                        // 422: код ошибки берётся из тела ответа
                        val errorBody = response.errorBody()!!.string()
                        // The error body must be JSON with an error object holding an integer
                        // code, or JSONObject throws here.
                        val errorCode =
                            JSONObject(errorBody).getJSONObject("error").getInt("code")
                        // Codes 4, 5, 27 and 29 map to Resend, Start, Cancel and Retry, and any
                        // other code, such as 30, gives Skip. A 422 still ends on the right, as
                        // LoginResult.Failure.
                        val event =  when (errorCode == 4) {

                            true -> AuthEvent.Resend

                            false -> when (errorCode == 5) {

                                true -> AuthEvent.Start

                                false -> when (errorCode == 27) {

                                    true -> AuthEvent.Cancel

                                    false -> when (errorCode == 29) {

                                        true -> AuthEvent.Retry

                                        false -> AuthEvent.Skip
                                    }
                                }
                            }
                        }
                        LoginResult.Failure(event).right()
                    }

                    // Reached for statuses other than 200 and 422: 503 gives NetworkError, while
                    // 404 gives ServerError(404).
                    false -> when (response.code() >= 500) {

                        true -> ApiError.NetworkError.left()

                        false -> ApiError.ServerError(response.code()).left()
                    }
                }
            }.bind()
        }

        when (result) {

            is Either.Right -> callback.onSuccess(result.b)

            is Either.Left -> if (!callback.isDisposed) callback.onError(result.a)
        }
    }

    /**
     * The device id is read again on each attempt, not cached.
     */
    private fun registerAttempt(phone: Phone, code: String, name: String, password: String) = api.registerByPhone(
        request = PhoneRegistrationRequest(
            phoneNumber = phone.toFullNumber(),
            phoneVerificationCode = code,
            userName = name,
            password = password,
            deviceId = deviceIdDataSource.getDeviceId(),
        ),
    ).execute()

    companion object {
        private const val HTTP_OK = 200
    }
}
