/*
 * Wires the premium presenters and use cases. Premium time left flows from PremiumRepository
 * through PremiumTimeLeftProvider into both NoPremiumPresenter and PremiumDurationPresenterImpl. A
 * separate PremiumTimeLeftUseCase, built from the billing and expiry repositories, drives
 * PremiumActivePresenter. The server-callback use case combines the person-info repository with a
 * callback source taken from the EventBus, and it feeds NoPremiumPresenter. Each method returns an
 * interface, so consumers see only the contract.
 */
package app.premium.di

import ads.EventBus
import app.authorization.personinfo.PersonInfoInteractor
import app.billing.PurchaseManager
import app.premium.PremiumDurationPresenterImpl
import app.premium.domain.GetPremiumTimeLeftUseCase
import app.premium.domain.PremiumExpiryRepository
import app.premium.domain.PremiumNotifyRunnable
import app.premium.domain.PremiumRepository
import app.premium.domain.PremiumTimeLeftProvider
import app.premium.domain.PremiumTimeLeftSource
import app.premium.domain.PremiumTimeLeftUseCase
import app.premium.domain.ServerCallbackUseCase
import app.premium.domain.SubscriptionProductUseCase
import app.premium.domain.UpdateServerToServerCallbackUseCase
import app.premium.listeners.NoPremiumPresenter
import app.premium.ui.PremiumActivePresenter
import premium.presentation.CountdownPresenter
import premium.presentation.OfferPresenter
import premium.presentation.PaywallPresenter
import premium.presentation.PremiumContract
import premium.presentation.PremiumPresenter
import premium.presentation.TrialPresenter
import store.NoOpPremiumStore
import app.mapping.PersonInfoRepository as TokenRepository

class PremiumDiModule {

    fun provideGetPremiumDurationUseCase(premiumRepository: PremiumRepository): PremiumTimeLeftSource {
        return PremiumTimeLeftProvider(premiumRepository)
    }

    /**
     * Needs both the server-callback use case and the time-left source, so those two providers are
     * resolved first.
     */
    fun providePremiumDurationUpdater(
        updateServerToServerCallbackUseCase: ServerCallbackUseCase,
        getPremiumDurationUseCase: PremiumTimeLeftSource
    ): OfferPresenter {
        return NoPremiumPresenter(updateServerToServerCallbackUseCase, getPremiumDurationUseCase)
    }

    fun provideDurationProvider(getPremiumDurationUseCase: PremiumTimeLeftSource): TrialPresenter {
        return PremiumDurationPresenterImpl(getPremiumDurationUseCase)
    }

    fun provideTimeLeftProvider(getPremiumTimeLeftUseCase: PremiumTimeLeftUseCase): CountdownPresenter {
        return PremiumActivePresenter(getPremiumTimeLeftUseCase)
    }

    /**
     * Takes no inputs; a NoOpPremiumStore is handed out wherever a PaywallPresenter is asked for.
     */
    fun provideNoOpPremiumStore(): PaywallPresenter {
        return NoOpPremiumStore()
    }

    fun provideSubscriptionController(
        personInfoInteractor: PersonInfoInteractor,
        getSubscriptionProductSpecificationUseCase: SubscriptionProductUseCase,
        disablePremiumNotifyUseCase: PremiumNotifyRunnable
    ): PremiumContract {
        return PremiumPresenter(
            personInfoInteractor,
            getSubscriptionProductSpecificationUseCase,
            disablePremiumNotifyUseCase
        )
    }


    /**
     * This time-left path is separate from the PremiumRepository-based source above, and only
     * PremiumActivePresenter receives it.
     */
    fun provideGetPremiumTimeLeftUseCase(
        billingRepository: PurchaseManager,
        dateDataRepository: PremiumExpiryRepository
    ): PremiumTimeLeftUseCase {
        return GetPremiumTimeLeftUseCase(billingRepository, dateDataRepository)
    }

    fun provideAdsPremiumUseCase(
        tokenRepository: TokenRepository,
        adsFeatureApi: EventBus
    ): ServerCallbackUseCase {
        // The callback source is read from the event bus when this method runs, so the use case
        // holds that source and not the bus itself.
        return UpdateServerToServerCallbackUseCase(
            tokenRepository,
            adsFeatureApi.getServerCallbackSource()
        )
    }
}
