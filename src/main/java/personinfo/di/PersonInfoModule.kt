/*
 * A Dagger module that assembles PersonInfoPresenter. provideAuthInteractor exposes the
 * AuthInteractor under PersonInfoStateSource. provideRemoveAccountUseCase wraps the
 * ExternalAuthRepository, imported as AuthRepository2, in AuthStateSourceImpl. Both go into the
 * presenter together with a PersonInfoInteractor, the PurchaseManager and the play queue
 * interactor, which are taken from the graph.
 */
package personinfo.di

import auth.AuthInteractor
import app.authorization.personinfo.AuthStateSource
import app.authorization.personinfo.AuthStateSourceImpl
import app.authorization.personinfo.PersonInfoInteractor
import app.authorization.personinfo.PersonInfoStateSource
import app.billing.PurchaseManager
import app.flags.mapping.PlayQueueInteractor
import app.sync.wrappers.ExternalAuthRepository as AuthRepository2
import dagger.Module
import dagger.Provides
import personinfo.PersonInfoPresenter

@Module
class PersonInfoModule {

    @Provides
    fun provideAuthInteractor(
        authInteractor: AuthInteractor
    ): PersonInfoStateSource {
        // Returns the injected AuthInteractor itself, so the presenter's logoutInteractor is that
        // same object seen through PersonInfoStateSource.
        return authInteractor
    }

    @Provides
    fun providePersonInfoPresenter(
        personInfoInteractor: PersonInfoInteractor,
        logoutInteractor: PersonInfoStateSource,
        removeAccountUseCase: AuthStateSource,
        billingRepository: PurchaseManager,
        changePlayQueueUseCase: PlayQueueInteractor
    ): PersonInfoPresenter {
        return PersonInfoPresenter(
            personInfoInteractor = personInfoInteractor,
            logoutInteractor = logoutInteractor,
            removeAccountInteractor = removeAccountUseCase,
            billingRepository = billingRepository,
            changePlayQueueUseCase = changePlayQueueUseCase
        )
    }

    @Provides
    fun provideRemoveAccountUseCase(
        authRepository: AuthRepository2
    ): AuthStateSource {
        return AuthStateSourceImpl(
            authRepository = authRepository
        )
    }
}
