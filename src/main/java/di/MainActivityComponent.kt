package di

import com.app.ui.activity.MainActivity

/**
 * Fills the main screen's injected fields from its module.
 */
class MainActivityComponent(private val module: MainActivityModule) {

    fun inject(activity: MainActivity) {
        activity.needPremiumNotifyUseCase = module.provideNeedPremiumNotifyUseCase()
        activity.needShowHamburgerBadgeIconUseCase = module.provideNeedShowHamburgerBadgeIconUseCase()
        activity.navigationDisabledItemIndexInteractor = module.provideNavigationDisabledItemIndexInteractor()
        activity.personInfoInteractor = module.providePersonInfoInteractor()
        activity.deepLinksInteractor = module.provideDeepLinksInteractor()
    }
}
