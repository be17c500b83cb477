/*
 * Builds the authorization objects as a chain. The device-id provider reads through a
 * ContentResolver. The session service combines token storage, the API and that provider. The
 * repository wraps the service, and the interactor pairs the repository with a status check. Each
 * provider returns an interface while building a concrete class, so the output of one method is
 * the input of the next.
 */
package app.authorization.di

import android.content.ContentResolver
import app.mapping.PersonInfoRepository
import app.network2.ApiService
import app.sync.wrappers.AuthRepository
import app.sync.wrappers.ExternalAuthRepository as AuthRepository2
import app.sync.wrappers.AuthService
import app.sync.wrappers.SessionRemoteSource as AuthServiceImpl
import auth.AuthInteractor
import auth.AuthInteractorImpl
import httpclient.HttpClient2
import app.cipher.StatusCheck
import device.id.DeviceIdProvider
import device.id.SettingsDeviceIdProvider
import app.token.TokenDataSource

class AuthDataModule {

    fun provideAuthService(
        tokenDataSource: TokenDataSource,
        solnotoApi: ApiService,
        deviceIdDataSource: DeviceIdProvider
    ): AuthService = AuthServiceImpl(tokenDataSource, solnotoApi, deviceIdDataSource)

    /**
     * The declared return type is the ExternalAuthRepository alias while the object built is
     * AuthRepository; provideAuthInteractor takes that same alias type.
     */
    fun provideAuthRepository(
        authService: AuthService,
        tokenDataSource: TokenDataSource,
        personInfoRepository: PersonInfoRepository,
        localAuthDataKeeper: HttpClient2
    ): AuthRepository2 =
        AuthRepository(authService, tokenDataSource, personInfoRepository, localAuthDataKeeper)

    fun provideAuthInteractor(
        authRepository: AuthRepository2,
        networkConnectionRepository: StatusCheck
    ): AuthInteractor = AuthInteractorImpl(authRepository, networkConnectionRepository)

    /**
     * The settings-based provider needs only the ContentResolver passed in.
     */
    fun provideDeviceIdDataSource(
        contentResolver: ContentResolver
    ): DeviceIdProvider = SettingsDeviceIdProvider(contentResolver)
}
