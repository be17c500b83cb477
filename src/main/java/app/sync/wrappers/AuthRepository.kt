/*
 * Forwards authentication calls to a remote AuthService and stores what the server returns.
 * Credential login and phone sign-up both turn the response's token pair into TokenDataSource data
 * and its person info into PersonInfoRepository data before completing. Logout and revocation read
 * the stored tokens instead.
 */
package app.sync.wrappers

import account.dto.Account
import com.app.authorization.phone.model.Phone
import app.auth.credentials.PersonPassword
import io.reactivex.Completable
import io.reactivex.Single
import httpclient.HttpClient2 as LocalAuthDataKeeper
import app.mapping.PersonInfoMapper
import app.mapping.PersonInfoRepository
import app.phoneauth.PhoneSignUpGateway
import app.token.mapper.TokenDataMapper as TokenMapper
import app.token.TokenDataSource

/**
 * Serves ExternalAuthRepository for session and token calls and PhoneSignUpGateway for
 * createAccount, and both share the same stored token state.
 */
internal class AuthRepository(
    private val authService: AuthService,
    val tokenDataSource: TokenDataSource,
    val personInfoRepository: PersonInfoRepository,
    val localAuthDataKeeper: LocalAuthDataKeeper,
) : ExternalAuthRepository, PhoneSignUpGateway {

    override fun validateAccessToken(accessToken: String): Completable {
        return Completable.wrap(authService.validateToken(accessToken))
    }

    override fun fetchSessions(
        sessions: List<Account>,
        accessToken: String,
    ): Single<List<Account>> {
        return Single.wrap(authService.fetchSessionsRemote(
            sessions = sessions,
            token = accessToken,
        ))
    }

    override fun loginWithCredentials(login: String, password: String): Completable {
        // Tokens are saved before person info. If either save throws, the Completable fails and
        // later steps are skipped. A failed login saves nothing.
        return Single.wrap(authService.loginRemote(login = login, password = password))
            .doOnSuccess { loginResponse ->
                val tokenData = TokenMapper.map(loginResponse.token, loginResponse.refreshToken)
                tokenDataSource.saveTokenData(tokenData)
                val personInfo = PersonInfoMapper.mapToPersonInfo(loginResponse.personInfo)
                personInfoRepository.savePersonInfo(personInfo)
            }
            .ignoreElement()
    }

    override fun logout(): Completable {
        // getTokenData runs when logout() is called, not on subscribe. Local auth data is reset
        // and tokens are cleared only after storeTokens completes, so a failed call leaves the
        // local tokens in place.
        return Completable.wrap(authService.storeTokens(tokenDataSource.getTokenData()))
            .doOnComplete {
                localAuthDataKeeper.reset()
                tokenDataSource.clearTokens()
            }
    }

    override fun revokeToken(): Completable {
        // The access token is read at call time, so a token stored after this call but before
        // subscription is not used.
        return Completable.wrap(authService.revokeRemoteToken(accessToken = tokenDataSource.getTokenData().accessToken))
    }

    override fun createAccount(phone: Phone, password: PersonPassword): Completable {
        // This stores the same data as loginWithCredentials, but the login uses phone and
        // password. The response itself is dropped once it is saved.
        return Single.wrap(authService.loginRemoteWithPhone(phone = phone, password = password))
            .doOnSuccess { loginResponse ->
                val tokenData = TokenMapper.map(loginResponse.token, loginResponse.refreshToken)
                tokenDataSource.saveTokenData(tokenData)
                val personInfo = PersonInfoMapper.mapToPersonInfo(loginResponse.personInfo)
                personInfoRepository.savePersonInfo(personInfo)
            }
            .toCompletable()
    }
}
