/*
 * Performs account and session calls against ApiService, each wrapping a blocking execute() inside
 * the block given to t_2.c or a_2.j. Every exception raised in a block is caught and passed to
 * onError if the emitter is not disposed, including the status-mapped ones the block throws
 * itself. TokenDataSource is the shared state: fetchSessionsRemote and validateToken save the
 * given token before their requests, and both login calls authorize with
 * currentToken().accessToken. Both logins also send the device id and share toSessionOrThrow to
 * turn HTTP statuses into CodedException values.
 */
package app.sync.wrappers

import account.dto.Account
import account.dto.ClearSessionsRequest
import account.dto.LoginResponse
import account.dto.PersonAuthRequest
import account.dto.PersonPhoneAuthRequest
import app.auth.credentials.PersonPassword
import app.auth.credentials.toFullNumber
import app.model.HttpException
import app.model.TokenData
import app.network2.ApiService
import auth.phone.ListErrorResponse
import auth.phone.ServerMessageResponse
import com.app.authorization.phone.model.Phone
import com.google.gson.Gson
import device.id.DeviceIdProvider
import errors.CodedException
import errors.StatusException
import java.net.HttpURLConnection
import mr.a_2
import mr.b_2
import mr.t_2
import mr.u_2
import okhttp3.ResponseBody
import retrofit2.Response
import app.token.TokenDataSource

class SessionRemoteSource(
    private val tokenDataSource : TokenDataSource,
    private val solnotoApi : ApiService,
    private val deviceIdDataSource : DeviceIdProvider
) : AuthService {

    override fun fetchSessionsRemote(
        sessions : List<Account>,
        token : String,
    ) : t_2<List<Account>> = t_2.c {
        try {
            tokenDataSource.save(TokenData(token, null))
            val response =
                solnotoApi.clearSessions(ClearSessionsRequest(sessions), token)
                    .execute()
            // filterNotNull drops null list entries. If the body itself is null, even a 2xx falls
            // through the first branch; a 204, for example, matches no code branch and becomes
            // StatusException(-1).
            val body : List<Account>? = response.body()?.filterNotNull()
            // The StatusException values thrown here are caught below and delivered through
            // onError, so callers only see them as errors. Status 400 gives 2, 401 gives 4, any
            // 5xx gives 1, and anything else gives -1.
            when {
                response.isSuccessful && body != null -> if (!it.isDisposed) it.onSuccess(body)
                response.code() == 400 -> throw StatusException(2)
                response.code() == 401 -> throw StatusException(4)
                response.code() >= 500 -> throw StatusException(1)
                else -> throw StatusException(-1)
            }
        } catch (e : Exception) {
            if (!it.isDisposed) it.onError(e)
        }
    }

    override fun validateToken(token : String) : a_2 {
        return a_2.j { emitter : b_2 ->
            try {
                tokenDataSource.save(TokenData(token, null))
                val response : Response<ResponseBody?> = solnotoApi.verifyRegistration(token).execute()
                // Any 2xx completes. Status 409 gets its own CodedException, and every other
                // status is wrapped as HttpException carrying the raw code.
                when {
                    response.isSuccessful -> emitter.onComplete()

                    response.code() == HttpURLConnection.HTTP_CONFLICT ->  // 409
                        if (!emitter.isDisposed) emitter.onError(CodedException(10))

                    else ->
                        if (!emitter.isDisposed) emitter.onError(HttpException(response.code()))
                }
            } catch (e : Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }
    }

    override fun revokeRemoteToken(accessToken : String) : a_2 =
        a_2.j { emitter : b_2 ->
            try {
                // Unlike validateToken, this does not save the token first. A non-2xx status
                // becomes HttpException with that code.
                val response : Response<ResponseBody?> = solnotoApi.removePerson(accessToken).execute()
                when {
                    response.isSuccessful -> emitter.onComplete()
                    else -> if (!emitter.isDisposed) emitter.onError(HttpException(response.code()))
                }
            } catch (e : Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    override fun loginRemoteWithPhone(phone : Phone, password : PersonPassword) : t_2<LoginResponse> =
        t_2.c { emitter : u_2<LoginResponse> ->
            try {
                // Authorization uses whatever access token TokenDataSource holds right now, so the
                // result depends on a token stored before this call. The phone is sent in its
                // toFullNumber() form.
                val response = solnotoApi.authPersonByPhone(
                    PersonPhoneAuthRequest(
                        phone.toFullNumber(), password.password, deviceIdDataSource.deviceId
                    ),
                    tokenDataSource.currentToken().accessToken
                ).execute()
                val userSession = toSessionOrThrow(response)
                emitter.onSuccess(userSession)
            } catch (e : Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    override fun loginRemote(login : String, password : String) : t_2<LoginResponse> =
        t_2.c { emitter : u_2<LoginResponse> ->
            try {
                // Same flow as the phone login, but it sends the plain login string instead of a
                // phone number.
                val response = solnotoApi
                    .authPerson(
                        PersonAuthRequest(login, password, deviceIdDataSource.deviceId),
                        tokenDataSource.currentToken().accessToken
                    )
                    .execute()
                val userSession = toSessionOrThrow(response)
                emitter.onSuccess(userSession)
            } catch (e : Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    override fun storeTokens(tokens : TokenData) : a_2 =
        a_2.j { emitter : b_2 ->
            try {
                // refreshToken!! throws NullPointerException when the refresh token is null. The
                // catch below sends it to onError, and no request is made.
                val response =
                    solnotoApi.logout(refreshToken = tokens.refreshToken!!, accessToken = tokens.accessToken).execute()
                when {
                    response.isSuccessful -> emitter.onComplete()
                    else -> if (!emitter.isDisposed) emitter.onError(HttpException(response.code()))
                }
            } catch (e : Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    /**
     * Success needs both a 2xx status and a non-null body. The checks run in order, so a 401 or
     * 412 without an error body matches no later branch and ends as CodedException(-1).
     */
    private fun toSessionOrThrow(response : Response<LoginResponse?>) : LoginResponse {
        val body : LoginResponse? = response.body()
        return if (response.isSuccessful && body != null) {
            body
        } else {
            when {
                response.code() == 401 && response.errorBody() != null -> {
                    // If the error body is malformed, Gson throws. That exception leaves this
                    // method in place of the coded one and still reaches the caller's onError.
                    val errorResponse : ListErrorResponse =
                        Gson().fromJson(response.errorBody()?.charStream(), ListErrorResponse::class.java)
                    throw CodedException.ListErrorException(errorResponse.details(), errorResponse.message())
                }
                response.code() == 403 ->
                    throw CodedException(9)
                response.code() == 404 ->
                    throw CodedException(3)
                response.code() == 422 ->
                    throw CodedException(4)
                response.code() == 412 && response.errorBody() != null -> {
                    val errorResponse : ServerMessageResponse =
                        Gson().fromJson(response.errorBody()?.charStream(), ServerMessageResponse::class.java)
                    throw CodedException.ServerMessageException(errorResponse.title(), errorResponse.message())
                }
                response.code() == 449 ->
                    throw CodedException(11)
                // Any status of 500 or above maps to CodedException(1); for example, a 503 gets
                // the same code as a 500.
                response.code() >= 500 ->
                    throw CodedException(1)
                else -> throw CodedException(-1)
            }
        }
    }
}
