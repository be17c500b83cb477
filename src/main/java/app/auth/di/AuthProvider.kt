/*
 * Builds auth objects by passing its arguments straight to constructors. It returns an
 * AuthRepository and a PhoneSignInUseCase. It keeps no state, so each call makes a new instance.
 */
package app.auth.di

import app.cipher.StatusCheck
import app.mapping.PersonInfoRepository
import app.phoneauth.PhoneSignInUseCase
import app.phoneauth.PhoneSignUpGateway
import app.sync.wrappers.AuthRepository
import app.sync.wrappers.AuthService
import httpclient.HttpClient2
import app.token.TokenDataSource

internal class AuthProvider {

    fun createAuthRepository(authService: AuthService, tokenDataSource: TokenDataSource, personInfoRepository: PersonInfoRepository, localAuthDataKeeper: HttpClient2) : AuthRepository {
        return AuthRepository(authService, tokenDataSource, personInfoRepository, localAuthDataKeeper)
    }

    /**
     * Takes a PhoneSignUpGateway and a StatusCheck, and returns a PhoneSignInUseCase.
     */
    fun createConnectedRepository(repository: PhoneSignUpGateway, networkConnectionRepository: StatusCheck) : PhoneSignInUseCase {
        return PhoneSignInUseCase(repository, networkConnectionRepository)
    }
}
