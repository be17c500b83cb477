package auth

import account.dto.Account
import app.cipher.StatusCheck
import app.sync.wrappers.ExternalAuthRepository
import errors.CodedException

/**
 * The auth interactor over the auth repository. Without a network nothing is asked: the log-out
 * fails at once with CodedException(7), as the phone sign-in does.
 */
class AuthInteractorImpl(
    private val authRepository: ExternalAuthRepository,
    private val networkConnectionRepository: StatusCheck,
) : AuthInteractor {

    override fun getStateFlow(): mr.a_2 =
        if (networkConnectionRepository.isAvailable()) {
            mr.a_2.k { authRepository.logout() }
        } else {
            mr.a_2.q(CodedException(7))
        }

    override fun closeSessions(sessions: List<Account>, accessToken: String): io.reactivex.Single<List<Account>> =
        authRepository.fetchSessions(sessions, accessToken)

    override fun login(login: String, password: String): io.reactivex.Completable =
        if (networkConnectionRepository.isAvailable()) {
            authRepository.loginWithCredentials(login, password)
        } else {
            io.reactivex.Completable.error(CodedException(7))
        }

    /** The API declares no call that sends the mail again, so the resend fails (the screen says so). */
    override fun resendVerificationMail(login: String): io.reactivex.Completable =
        io.reactivex.Completable.error(CodedException(-1))
}
