/*
 * Declares the session, login and token operations that AuthRepository implements, each returning
 * an RxJava Completable or Single.
 */
package app.sync.wrappers

import account.dto.Account
import io.reactivex.Completable
import io.reactivex.Single

interface ExternalAuthRepository {

    fun validateAccessToken(accessToken: String): Completable

    fun fetchSessions(
        sessions: List<Account>,
        accessToken: String,
    ): Single<List<Account>>

    fun loginWithCredentials(login: String, password: String): Completable

    fun logout(): Completable

    fun revokeToken(): Completable
}
