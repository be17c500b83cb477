/*
 * Declares the remote calls that AuthRepository wraps: token validation, revocation and storage,
 * credential and phone login returning a LoginResponse, and session fetching. Results use the
 * types imported under the Completable and Single aliases.
 */
package app.sync.wrappers

import account.dto.Account
import account.dto.LoginResponse
import com.app.authorization.phone.model.Phone
import app.auth.credentials.PersonPassword
import mr.a_2 as Completable
import mr.t_2 as Single
import app.model.TokenData

interface AuthService {

    fun validateToken(token: String): Completable

    fun loginRemote(login: String, password: String): Single<LoginResponse>

    fun fetchSessionsRemote(
        sessions: List<Account>,
        token: String,
    ): Single<List<Account>>

    fun revokeRemoteToken(accessToken: String): Completable

    fun storeTokens(tokens: TokenData): Completable

    fun loginRemoteWithPhone(phone: Phone, password: PersonPassword): Single<LoginResponse>
}
