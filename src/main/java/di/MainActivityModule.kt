package di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.authorization.personinfo.PersonInfoInteractor
import app.di4.RouterFactoriesModule
import app.navigation.ScreenFactory
import app.premium.domain.GetSubscriptionProductSpecificationUseCase
import app.premium.domain.PremiumNotifyCheck
import app.premium.domain.PremiumNotifyCheckAction
import com.app.App
import com.app.ui.activity.MainActivity
import navigation.NavigationMenuItemDisabledRepository
import navigation.NavigationTitlesFromResourcesDataSource
import navigation.NavigationTitlesRepository
import navigation.PremiumMenuPreferences
import navigation2.BooleanCondition
import navigation2.NavigationDisabledItemIndexInteractor
import navigation2.NavigationMenuInteractor
import navigation2.NeedPremiumNotifyCondition
import navigation3.AppNavigatorImpl
import premium.PremiumNotifyPrefs
import premium.PremiumNotifyRepository

/**
 * What the main screen is given: the premium notice checks, the drawer's items, the person
 * logged in and the deep links, which open their screens through the app's navigator.
 */
class MainActivityModule(private val activity: MainActivity) {

    private val app: App get() = activity.application as App

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(activity)

    fun provideNeedPremiumNotifyUseCase(): PremiumNotifyCheck =
        PremiumNotifyCheckAction(PremiumNotifyRepository(PremiumNotifyPrefs(preferences)))

    fun provideNeedShowHamburgerBadgeIconUseCase(needPremiumNotifyUseCase: PremiumNotifyCheck): BooleanCondition =
        NeedPremiumNotifyCondition(needPremiumNotifyUseCase)

    fun provideNavigationDisabledItemIndexInteractor(): NavigationMenuInteractor =
        NavigationDisabledItemIndexInteractor(
            NavigationMenuItemDisabledRepository(PremiumMenuPreferences(preferences)),
            GetSubscriptionProductSpecificationUseCase(app.appComponent.purchaseManager),
            NavigationTitlesRepository(NavigationTitlesFromResourcesDataSource(activity))
        )

    fun providePersonInfoInteractor(): PersonInfoInteractor = app.appComponent.personInfoInteractor

    fun provideDeepLinksInteractor(): ScreenFactory {
        val routerModule = RouterFactoriesModule()
        return routerModule.provideRouterAdapter(routerModule.provideFactories(), AppNavigatorImpl(activity))
    }
}
