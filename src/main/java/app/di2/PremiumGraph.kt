package app.di2

import ads.appodeal.AppodealUserIdProvider
import app.clock.SystemClock2
import app.premium.FragmentPresenterSetter
import app.premium.PremiumDurationPresenterImpl
import app.premium.already_used.PremiumAlreadyUsedFieldSetter
import app.premium.di.PremiumScreenInjector
import app.premium.domain.GetPremiumTimeLeftUseCase
import app.premium.domain.GetSubscriptionProductSpecificationUseCase
import app.premium.domain.PremiumTimeLeftProvider
import app.premium.domain.PremiumTimeLeftSource
import app.premium.domain.UpdateServerToServerCallbackUseCase
import app.premium.listeners.NoPremiumFragmentBinder
import app.premium.listeners.NoPremiumPresenter
import app.premium.ui.PremiumActivePresenter
import app.premium.ui.PremiumFragmentInjector
import com.app.premium.presentation.PremiumActivity
import com.app.premium.presentation.active.PremiumFragment
import com.app.premium.presentation.already_used.PremiumAlreadyUsedFragment
import com.app.premium.presentation.no_premium.NoPremiumFragment
import com.app.premium.presentation.not_authorized.NotAuthorizedFragment
import premium.DateSourceAdapter
import premium.PremiumDurationRepository
import premium.presentation.PremiumActivityFieldSetter
import premium.presentation.PremiumPresenter
import store.NoOpPremiumStore

/**
 * The premium screen's injector: each presenter as PremiumDiModule's provide methods build it, over
 * the application graph (AppDataModule's premium repository and expiry clock, AdsRepositoryModule's
 * reward callback initializer).
 */
internal class PremiumGraph(private val app: DaggerAppComponent) : PremiumScreenInjector {

    /** PremiumDiModule.provideGetPremiumDurationUseCase over AppDataModule.providePremiumRepository. */
    private val premiumDuration: PremiumTimeLeftSource
        get() = PremiumTimeLeftProvider(PremiumDurationRepository(app.premiumDurationSettings))

    /** PremiumDiModule.provideSubscriptionController. */
    override fun injectPremiumActivity(premiumActivity: PremiumActivity) {
        PremiumActivityFieldSetter.setFeature(
            premiumActivity,
            PremiumPresenter(
                app.personInfoInteractor,
                GetSubscriptionProductSpecificationUseCase(app.purchaseManager),
                app.premiumNotifier,
            )
        )
    }

    /** PremiumDiModule.provideTimeLeftProvider over provideGetPremiumTimeLeftUseCase (AppDataModule's expiry clock). */
    override fun injectPremiumFragment(premiumFragment: PremiumFragment) {
        PremiumFragmentInjector.injectPresenter(
            premiumFragment,
            PremiumActivePresenter(GetPremiumTimeLeftUseCase(app.purchaseManager, DateSourceAdapter(SystemClock2())))
        )
    }

    /** PremiumDiModule.providePremiumDurationUpdater over provideAdsPremiumUseCase. */
    override fun injectNoPremiumFragment(noPremiumFragment: NoPremiumFragment) {
        NoPremiumFragmentBinder.bindState(
            noPremiumFragment,
            NoPremiumPresenter(UpdateServerToServerCallbackUseCase(app.personInfoRepository, AppodealUserIdProvider()), premiumDuration)
        )
    }

    /** PremiumDiModule.provideNoOpPremiumStore. */
    override fun injectAlreadyUsedFragment(premiumAlreadyUsedFragment: PremiumAlreadyUsedFragment) {
        PremiumAlreadyUsedFieldSetter.setPresenter(premiumAlreadyUsedFragment, NoOpPremiumStore())
    }

    /** PremiumDiModule.provideDurationProvider. */
    override fun injectNotAuthorizedFragment(premiumFragment: NotAuthorizedFragment) {
        FragmentPresenterSetter.setPresenter(premiumFragment, PremiumDurationPresenterImpl(premiumDuration))
    }
}
