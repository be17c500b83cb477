package di

import app.main.listeners.MainFieldSetter
import com.app.ui.activity.MainActivity

/**
 * Fills the main screen's injected fields from its module.
 */
class MainActivityComponent(private val module: MainActivityModule) {

    /** Through the activity's members injector, MainFieldSetter. */
    fun inject(activity: MainActivity) {
        MainFieldSetter.setClearHistoryUseCase(activity, module.provideClearHistoryUseCase())
        MainFieldSetter.setDeepLinksInteractor(activity, module.provideDeepLinksInteractor())
        MainFieldSetter.setFaqRoute(activity, module.provideFaqRoute())
        MainFieldSetter.setLaunchUserActivityEventSendPeriodicWorkerUseCase(activity, module.provideLaunchUserActivityEventSendPeriodicWorkerUseCase())
        MainFieldSetter.setNavigationDisabledItemIndexInteractor(activity, module.provideNavigationDisabledItemIndexInteractor())
        MainFieldSetter.setNeedPremiumNotifyUseCase(activity, module.provideNeedPremiumNotifyUseCase())
        MainFieldSetter.setNeedShowHamburgerBadgeIconUseCase(activity, module.provideNeedShowHamburgerBadgeIconUseCase())
        MainFieldSetter.setPerformanceMonitoringService(activity, module.providePerformanceMonitoringService())
        MainFieldSetter.setPerformanceMonitoringSettings(activity, module.providePerformanceMonitoringSettings())
        MainFieldSetter.setPersonInfoInteractor(activity, module.providePersonInfoInteractor())
        MainFieldSetter.setRemoteConfig(activity, module.provideRemoteConfig())
    }
}
