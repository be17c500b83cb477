package di

import app.authorization.personinfo.PersonInfoInteractor
import app.di4.RouterFactoriesModule
import app.navigation.ScreenFactory
import app.premium.domain.PremiumNotifyCheck
import com.app.App
import com.app.ui.activity.MainActivity
import navigation2.BooleanCondition
import navigation2.NavigationMenuInteractor
import navigation3.AppNavigatorImpl

/**
 * What the main screen is given: the premium notice checks, the drawer's items and the person
 * logged in come from the application graph; the deep links open their screens through the
 * app's navigator, made for this screen.
 */
class MainActivityModule(private val activity: MainActivity) {

    private val app: App get() = activity.application as App

    fun provideNeedPremiumNotifyUseCase(): PremiumNotifyCheck = app.appComponent.needPremiumNotifyUseCase

    fun provideNeedShowHamburgerBadgeIconUseCase(): BooleanCondition = app.appComponent.needShowHamburgerBadgeIconUseCase

    fun provideNavigationDisabledItemIndexInteractor(): NavigationMenuInteractor =
        app.appComponent.navigationDisabledItemIndexInteractor

    fun providePersonInfoInteractor(): PersonInfoInteractor = app.appComponent.personInfoInteractor

    fun provideDeepLinksInteractor(): ScreenFactory {
        val routerModule = RouterFactoriesModule()
        return routerModule.provideRouterAdapter(routerModule.provideFactories(), AppNavigatorImpl(activity))
    }
}
