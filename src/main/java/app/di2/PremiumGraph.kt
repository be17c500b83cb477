package app.di2

import app.di4.ModelFactory
import app.di4.ApiFactory
import app.di4.ConfigProviderFactory
import app.di4.ImageDecoderFactory
import ads.EventBus
import ads.appodeal.AppodealUserIdProvider
import app.analytics.ServerToServerCallbackInitializer
import app.premium.FragmentPresenterSetter
import app.premium.already_used.PremiumAlreadyUsedFieldSetter
import app.premium.di.PremiumDiModule
import app.premium.di.PremiumScreenInjector
import app.premium.domain.PremiumTimeLeftSource
import app.premium.listeners.NoPremiumFragmentBinder
import app.premium.ui.PremiumFragmentInjector
import com.app.premium.presentation.PremiumActivity
import com.app.premium.presentation.active.PremiumFragment
import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment
import com.app.premium.presentation.no_premium.NoPremiumFragment
import com.app.premium.presentation.not_authorized.NotAuthorizedFragment
import premium.presentation.PremiumActivityFieldSetter

/**
 * The premium screen's injector: each presenter as PremiumDiModule's provide methods build it, over
 * the application graph (AppDataModule's premium repository and expiry clock, AdsRepositoryModule's
 * reward callback initializer).
 */
internal class PremiumGraph(private val app: DaggerAppComponent) : PremiumScreenInjector {

    private val module = PremiumDiModule()

    /** PremiumDiModule.provideGetPremiumDurationUseCase over AppDataModule.providePremiumRepository. */
    private val premiumDuration: PremiumTimeLeftSource
        get() = module.provideGetPremiumDurationUseCase(ImageDecoderFactory.providePremiumRepository(app.appDataModule, app.premiumDurationSettings))

    /** The ads feature's reward callback source (AdsRepositoryModule.createAdStatistics). */
    private val adsFeatureApi: EventBus = object : EventBus {
        override fun getServerCallbackSource(): ServerToServerCallbackInitializer = AppodealUserIdProvider()
    }

    /** PremiumDiModule.provideSubscriptionController. */
    override fun injectPremiumActivity(premiumActivity: PremiumActivity) {
        PremiumActivityFieldSetter.setFeature(
            premiumActivity,
            module.provideSubscriptionController(
                app.personInfoInteractor,
                ModelFactory.provideBuySubscriptionInteractor(app.purchaseManager),
                app.premiumNotifier,
            )
        )
    }

    /** PremiumDiModule.provideTimeLeftProvider over provideGetPremiumTimeLeftUseCase (AppDataModule's expiry clock). */
    override fun injectPremiumFragment(premiumFragment: PremiumFragment) {
        PremiumFragmentInjector.injectPresenter(
            premiumFragment,
            module.provideTimeLeftProvider(
                module.provideGetPremiumTimeLeftUseCase(app.purchaseManager, ApiFactory.create(app.appDataModule, ConfigProviderFactory.create(app.appDataModule)))
            )
        )
    }

    /** PremiumDiModule.providePremiumDurationUpdater over provideAdsPremiumUseCase. */
    override fun injectNoPremiumFragment(noPremiumFragment: NoPremiumFragment) {
        NoPremiumFragmentBinder.bindState(
            noPremiumFragment,
            module.providePremiumDurationUpdater(
                module.provideAdsPremiumUseCase(app.personInfoRepository, adsFeatureApi), premiumDuration
            )
        )
    }

    /** PremiumDiModule.provideNoOpPremiumStore. */
    override fun injectAlreadyUsedFragment(premiumAlreadyUsedFragment: PremiumAlreadyUsedFragment) {
        PremiumAlreadyUsedFieldSetter.setPresenter(premiumAlreadyUsedFragment, module.provideNoOpPremiumStore())
    }

    /** PremiumDiModule.provideDurationProvider. */
    override fun injectNotAuthorizedFragment(premiumFragment: NotAuthorizedFragment) {
        FragmentPresenterSetter.setPresenter(premiumFragment, module.provideDurationProvider(premiumDuration))
    }
}
