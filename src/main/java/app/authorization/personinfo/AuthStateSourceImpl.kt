package app.authorization.personinfo

import app.sync.wrappers.ExternalAuthRepository as AuthRepository2

/**
 * Forwards the repository's account removal (revokeToken) as the auth state stream; nothing runs
 * until it is subscribed.
 */
internal class AuthStateSourceImpl(
    private val authRepository: AuthRepository2,
) : AuthStateSource {

    override fun getAuthStateFlow(): mr.a_2 {
        return mr.a_2.k { authRepository.revokeToken() }
    }

}
