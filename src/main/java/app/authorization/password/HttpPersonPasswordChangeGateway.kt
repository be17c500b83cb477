/*
 * Wraps a password change in an RxJava Single that makes the HTTP call only when subscribed.
 * saveNewPassword creates the Single, and its subscribe hook passes the emitter to
 * emitSaveNewPasswordResult. That method runs callSaveNewPassword inside an eager either block and
 * emits the outcome. A rejected request is emitted as a success value holding a PasswordErrorType;
 * a Throwable from the call goes to onError instead.
 */
package app.authorization.password

import app.network.AuthApi
import app.result.runCatching
import com.app.model.ErrorResponse
import core.either.EagerEither
import core.either.Either2
import core.either.error
import core.either.right
import passwordchange.ChangePasswordMapper
import passwordchange.ChangePasswordRequest
import passwordchange.PasswordErrorType
import passwordchange.PasswordRequest
import io.reactivex.rxjava3.core.Single as Flow2
import io.reactivex.rxjava3.core.SingleEmitter as PhoneCallback
import response.ApiResponse

class HttpPersonPasswordChangeGateway(
    private val api: AuthApi
) : PasswordChangeGateway {
    companion object {
        @JvmStatic
        fun callSaveNewPassword(
            thisRef: HttpPersonPasswordChangeGateway,
            request: PasswordRequest
        ): ApiResponse {
            // The when is used as an expression with one branch, so it compiles only while
            // ChangePasswordRequest is the only case it must cover; the call returns the response
            // directly, so it runs on the subscribing thread.
            return with(thisRef) {
                when (request) {
                    is ChangePasswordRequest -> api.changePassword(ChangePasswordMapper.toBody(request)).execute()
                }
            }
        }

        @JvmStatic
        private fun emitSaveNewPasswordResult(
            request: PasswordRequest,
            thisRef: HttpPersonPasswordChangeGateway,
            emitter: PhoneCallback<Either2<PasswordErrorType, Unit>>
        ) {
            val eitherResult = EagerEither.eager<Throwable, PasswordErrorType, Unit> {
                // runCatching turns a throw from the call into a value, and bind ends the block
                // with that Throwable instead of going on.
                val apiResponse = runCatching { callSaveNewPassword(thisRef, request) }.bind()
                if (apiResponse.isSuccessful) {
                    Unit.right()
                } else {
                    // A missing error body or any code other than 5 maps to Default; for example,
                    // a body whose code is 5 gives Code5.
                    when (apiResponse.errorBody()?.let { ErrorResponse.newInstance(it.string()) }?.code) {
                        5 -> PasswordErrorType.Code5.error()
                        else -> PasswordErrorType.Default.error()
                    }
                }
            }
            // Right carries the domain result, either Unit or a PasswordErrorType wrapped as an
            // error, and Error carries the Throwable from the HTTP call.
            when (eitherResult) {
                is Either2.Right -> {
                    emitter.onSuccess(eitherResult.value)
                }
                is Either2.Error -> {
                    // onError is sent only while the subscriber is still attached; onSuccess is
                    // sent without this check.
                    if (!emitter.isDisposed) {
                        emitter.onError(eitherResult.value)
                    }
                }
            }
        }

        @JvmStatic
        fun subscribeSaveNewPassword(
            emitter: PhoneCallback<Either2<PasswordErrorType, Unit>>,
            request: PasswordRequest,
            thisRef: HttpPersonPasswordChangeGateway
        ) {
            emitSaveNewPasswordResult(request, thisRef, emitter)
        }

        @JvmStatic
        fun getApi(passwordChangeGateway: HttpPersonPasswordChangeGateway): AuthApi {
            return passwordChangeGateway.api
        }
    }

    override fun saveNewPassword(
        request: PasswordRequest
    ): Flow2<Either2<PasswordErrorType, Unit>> = Flow2.create {
        // Inside the create lambda, this still refers to the gateway, so each subscription makes a
        // new HTTP call with the same api.
        subscribeSaveNewPassword(it, request, this)
    }
}
