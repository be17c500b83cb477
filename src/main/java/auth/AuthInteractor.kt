package auth

import account.dto.Account
import app.authorization.personinfo.PersonInfoStateSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The sign-in operations the screens use. Its state stream (PersonInfoStateSource) is the log-out:
 * subscribing ends the session on the server and forgets it here.
 */
interface AuthInteractor : PersonInfoStateSource {

    /**
     * Ends the chosen sessions of a sign-in refused for too many sessions, with the token the refusal
     * carried.
     */
    fun closeSessions(sessions: List<Account>, accessToken: String): Single<List<Account>>

    /** Signs in by e-mail (or login) and password. */
    fun login(login: String, password: String): Completable

    /** Sends the address's verification mail again. */
    fun resendVerificationMail(login: String): Completable
}
