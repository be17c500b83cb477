/*
 * Builds the phone-binding chain: providePhoneBindRepository wraps an AuthApi in the HTTP-backed
 * repository, and that repository, together with person info, feeds providePhoneBindingInteractor
 * to build a SessionService.
 */
package app.authorization.di

import app.mapping.PersonInfoRepository
import app.network.AuthApi
import app.sync.wrappers.PhoneBindRepository
import app.sync.wrappers.HttpPhoneBindRepository as PhoneBindRepositoryImpl
import auth.SessionService

class PhoneBindingModule {

    fun providePhoneBindingInteractor(
        personInfoRepository: PersonInfoRepository,
        phoneBindRepository: PhoneBindRepository
    ): SessionService = SessionService(personInfoRepository, phoneBindRepository)

    fun providePhoneBindRepository(api: AuthApi): PhoneBindRepository {
        return PhoneBindRepositoryImpl(api)
    }
}
