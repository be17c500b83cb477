package di

import app.authorization.personinfo.PersonInfoInteractor
import app.di4.ApiModule
import app.di4.RouterFactoriesModule
import app.di4.TrackResultFactory
import app.monitoring.MonitoringReader
import app.monitoring.NoOpMonitoringToggle
import app.playhistory.PlayHistoryClearer
import pager.PagerAdapterFactory
import remoteconfig.RemoteConfig
import useractivity.PlaybackService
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

    fun provideClearHistoryUseCase(): PlayHistoryClearer = app.appComponent.playHistoryClearer

    /** ApiModule.provideApiFeature over the FAQ feature's API. */
    fun provideFaqRoute(): PagerAdapterFactory = ApiModule().let { module ->
        TrackResultFactory.provideApiFeature(module, module.provideApi(module.provideApiDependencies()))
    }

    fun provideLaunchUserActivityEventSendPeriodicWorkerUseCase(): PlaybackService = app.appComponent.workScheduler

    fun providePerformanceMonitoringService(): NoOpMonitoringToggle = app.performanceMonitoringService

    fun providePerformanceMonitoringSettings(): MonitoringReader = app.performanceMonitoringSettings

    fun provideRemoteConfig(): RemoteConfig = app.remoteConfig

    fun provideDeepLinksInteractor(): ScreenFactory {
        val routerModule = RouterFactoriesModule()
        return routerModule.provideRouterAdapter(routerModule.provideFactories(), AppNavigatorImpl(activity))
    }
}
