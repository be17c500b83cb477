package di

import com.app.ui.activity.MainActivity

/**
 * Fills the main screen's injected fields from its module.
 */
class MainActivityComponent(private val module: MainActivityModule) {

    fun inject(activity: MainActivity) {
        val needPremiumNotify = module.provideNeedPremiumNotifyUseCase()
        activity.needPremiumNotifyUseCase = needPremiumNotify
        activity.needShowHamburgerBadgeIconUseCase = module.provideNeedShowHamburgerBadgeIconUseCase(needPremiumNotify)
        activity.navigationDisabledItemIndexInteractor = module.provideNavigationDisabledItemIndexInteractor()
        activity.personInfoInteractor = module.providePersonInfoInteractor()
        activity.deepLinksInteractor = module.provideDeepLinksInteractor()
    }
}
