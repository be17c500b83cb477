/*
 * Wraps four AuthApi requests for phone registration. Each public method passes a lambda to t_2.c,
 * and that lambda forwards this data source and the callback e to one companion function. The
 * companion function runs its request synchronously with execute() and maps the HTTP status to a
 * typed result or an ApiError. For status 422 it maps the numeric error.code in the JSON error
 * body instead. It then reports the outcome through the callback's onSuccess or onError. Every
 * phone sent to the server first passes through formatPhone.
 */
package app.auth

import app.auth.credentials.toFullNumber
import app.network.AuthApi
import app.result.runCatching
import com.app.authorization.phone.model.Phone
import api.ApiError
import g.b
import g.b_2
import g.c
import core.either.a_2
import auth3.PhoneCheckResult
import auth3.PhoneCodeList
import auth3.PhoneRegistrationResult
import auth3.RequestState
import mr.t_2
import mr.u_2
import org.json.JSONObject

/**
 * Holds only the AuthApi, so calls share no other state and can run independently of each other.
 */
class PhoneRegistrationDataSource(
    private val api: AuthApi,
) {
    /**
     * No phone is involved here: the companion function receives only the data source and the
     * callback.
     */
    fun fetchCountryPhoneCodes(): t_2<PhoneCodeList> =
        t_2.c { e -> subscribeFetchCountryPhoneCodes(this, e) }

    fun validatePhone(phone: Phone): t_2<PhoneCheckResult> =
        t_2.c { e -> subscribeValidatePhone(phone, this, e) }

    fun sendVerificationCode(phone: Phone): t_2<PhoneRegistrationResult> =
        t_2.c { e -> subscribeSendVerificationCode(phone, this, e) }

    /**
     * Unlike the other three methods, this one passes the data source first, followed by phone,
     * code and the callback.
     */
    fun checkVerificationCode(phone: Phone, code: String): t_2<RequestState> =
        t_2.c { e -> subscribeCheckVerificationCode(this, phone, code, e) }

    /**
     * Формирует телефонный номер для обращения к серверу
     */
    private fun formatPhone(phone: Phone): String = phone.toFullNumber()

    companion object {
        // @JvmStatic also exposes these functions as static methods on the class, so Java callers
        // can reach them without Companion.
        @JvmStatic
        fun subscribeFetchCountryPhoneCodes(self: PhoneRegistrationDataSource, callback: u_2<PhoneCodeList>) {
            val either = a_2.a {
                val response = runCatching { self.api.sendSmsCode().execute() }.b()

                // Status 200 yields the body as the result. Any status from 500 upward, such as
                // 503, becomes NetworkError. Any other status, such as 404 or 422, becomes
                // ServerError carrying that status, because this request has no 422 branch.
                when (response.code()) {
                    200 -> response.body()!!.c()
                    in 500..Int.MAX_VALUE ->
                        ApiError.NetworkError.b()

                    else -> ApiError.ServerError(response.code()).b()
                }.b()
            }

            // Only the error branch checks isDisposed; onSuccess is called regardless. A disposed
            // callback therefore drops errors but still receives results.
            when (either) {
                is b_2.c_2 -> callback.onSuccess(either.d())
                is b_2.b_3 -> when (callback.isDisposed()) {
                    false -> callback.onError(either.d())
                    true -> Unit
                }
            }
        }

        @JvmStatic
        fun subscribeValidatePhone(
            phone: Phone,
            self: PhoneRegistrationDataSource,
            callback: u_2<PhoneCheckResult>
        ) {
            val either = a_2.a {
                val response = runCatching { self.api.validatePhone(self.formatPhone(phone)).execute() }.b()
                when (response.code()) {
                    // Найден зарегистрированный аккаунт с данным номером
                    200 -> PhoneCheckResult.ActivePhoneAccount(phone).c()

                    in 500..Int.MAX_VALUE -> ApiError.NetworkError.b()

                    // For 422, the error body is parsed as JSON and error.code selects the result.
                    // For example, {"error":{"code":32}} gives AccountAdditionRequired(phone), and
                    // any code other than 9, 32 or 27 gives PhoneCheckDone. All of these reach
                    // onSuccess, not onError. org.json throws JSONException if "error" or "code"
                    // is missing.
                    422 -> response
                        .errorBody()!!
                        .string()
                        .run(::JSONObject)
                        .getJSONObject("error")
                        .getInt("code")
                        .let { errorCode ->
                            when (errorCode) {
                                9 -> PhoneCheckResult.PhoneAccountNotFound(phone)
                                32 -> PhoneCheckResult.AccountAdditionRequired(phone)
                                27 -> PhoneCheckResult.PhoneCheckIdle
                                else -> PhoneCheckResult.PhoneCheckDone
                            }
                        }.c()

                    else -> ApiError.ServerError(response.code()).b()
                }.b()
            }

            when (either) {
                is b_2.c_2 -> callback.onSuccess(either.d())
                is b_2.b_3 -> when (callback.isDisposed()) {
                    false -> callback.onError(either.d())
                    true -> Unit
                }
            }
        }

        @JvmStatic
        fun subscribeSendVerificationCode(
            phone: Phone,
            self: PhoneRegistrationDataSource,
            callback: u_2<PhoneRegistrationResult>
        ) {
            val either = a_2.a {
                // On status 200, the body's retryInterval is passed into Success together with the
                // phone.
                val response = runCatching { self.api.registerByPhone(self.formatPhone(phone)).execute() }.b()
                when (response.code()) {
                    // Сообщение c кодом подтверждения отправлено
                    200 -> response
                        .body()!!
                        .let { data ->
                            PhoneRegistrationResult.Success(phone, data.retryInterval)
                        }.c()

                    in 500..Int.MAX_VALUE -> ApiError.NetworkError.b()

                    // Error codes 27, 28 and 31 select Loading, Idle and Error respectively. Any
                    // other code, for example 30, gives Cancelled. All of these are delivered as
                    // successful results rather than as ApiError.
                    422 -> response
                        .errorBody()!!
                        .string()
                        .run(::JSONObject)
                        .getJSONObject("error")
                        .getInt("code")
                        .let { errorCode ->
                            when (errorCode) {
                                27 -> PhoneRegistrationResult.Loading
                                28 -> PhoneRegistrationResult.Idle
                                31 -> PhoneRegistrationResult.Error
                                else -> PhoneRegistrationResult.Cancelled
                            }
                        }.c()

                    else -> ApiError.ServerError(response.code()).b()
                }.b()
            }

            when (either) {
                is b_2.c_2 -> callback.onSuccess(either.d())
                is b_2.b_3 -> when (callback.isDisposed()) {
                    false -> callback.onError(either.d())
                    true -> Unit
                }
            }
        }

        @JvmStatic
        fun subscribeCheckVerificationCode(
            self: PhoneRegistrationDataSource,
            phone: Phone,
            code: String,
            callback: u_2<RequestState>
        ) {
            val either = a_2.a {
                // The code string is sent unchanged; only the phone goes through formatPhone.
                val response = runCatching { self.api.checkSmsCode(self.formatPhone(phone), code).execute() }.b()

                when (response.code()) {
                    // Код совпадает
                    200 -> RequestState.Sent.c()

                    // Here 422 is checked before the 5xx range, but the two never overlap, so the
                    // order does not change the result. Error code 29 gives Pending, and any other
                    // code, for example 28, gives Idle.
                    422 -> response
                        .errorBody()!!
                        .string()
                        .run(::JSONObject)
                        .getJSONObject("error")
                        .getInt("code")
                        .let { errorCode ->
                            when (errorCode) {
                                29 -> RequestState.Pending
                                else -> RequestState.Idle
                            }
                        }.c()

                    in 500..Int.MAX_VALUE -> ApiError.NetworkError.b()

                    else -> ApiError.ServerError(response.code()).b()
                }.b()
            }

            // Dispatches the result the same way as the other three functions: onError is skipped
            // once the callback reports it is disposed.
            when (either) {
                is b_2.c_2 -> callback.onSuccess(either.d())
                is b_2.b_3 -> when (callback.isDisposed()) {
                    false -> callback.onError(either.d())
                    true -> Unit
                }
            }
        }
    }
}
