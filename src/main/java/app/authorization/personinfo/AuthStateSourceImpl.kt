package app.authorization.personinfo

import app.sync.wrappers.AuthRepository2

/**
 * Forwards the auth state stream from the repository as is.
 */
internal class AuthStateSourceImpl(
    private val authRepository: AuthRepository2,
) : AuthStateSource {

    override fun getAuthStateFlow(): mr.a_2 {
        return authRepository.getAuthStateFlow()
    }

}
