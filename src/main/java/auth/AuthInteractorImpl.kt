package auth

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
}
