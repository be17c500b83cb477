/*
 * Static helpers that each write one injected dependency into a field of MainActivity, eleven in
 * all. Together they cover play history clearing, screen and pager factories, a playback service,
 * navigation menu and badge conditions, premium notice checks, performance monitoring, person info
 * and remote config. Each method only assigns; there is no return value, no null check and no
 * required order. Calling a setter twice keeps the last value.
 */
package app.main.listeners;

import com.app.ui.activity.MainActivity;

import app.playhistory.PlayHistoryClearer;
import app.navigation.ScreenFactory;
import pager.PagerAdapterFactory;
import useractivity.PlaybackService;
import navigation2.NavigationMenuInteractor;
import navigation2.BooleanCondition;
import app.premium.domain.PremiumNotifyCheck;
import app.monitoring.NoOpMonitoringToggle;
import app.monitoring.MonitoringReader;
import app.authorization.personinfo.PersonInfoInteractor;
import remoteconfig.RemoteConfig;

public final class MainFieldSetter {
    public static void setClearHistoryUseCase(MainActivity mainActivity, PlayHistoryClearer playHistoryClearer) {
        mainActivity.clearHistoryUseCase = playHistoryClearer;
    }

    /**
     * The deepLinksInteractor field receives a ScreenFactory, so that field's declared type must
     * accept a ScreenFactory for this to compile.
     */
    public static void setDeepLinksInteractor(MainActivity mainActivity, ScreenFactory screenFactory) {
        mainActivity.deepLinksInteractor = screenFactory;
    }

    public static void setFaqRoute(MainActivity mainActivity, PagerAdapterFactory pagerAdapterFactory) {
        mainActivity.faqRoute = pagerAdapterFactory;
    }

    /**
     * The field takes a PlaybackService. The setter name repeats the field name exactly, which
     * keeps the pairing easy to find when renaming.
     */
    public static void setLaunchUserActivityEventSendPeriodicWorkerUseCase(MainActivity mainActivity, PlaybackService playbackService) {
        mainActivity.launchUserActivityEventSendPeriodicWorkerUseCase = playbackService;
    }

    public static void setNavigationDisabledItemIndexInteractor(MainActivity mainActivity, NavigationMenuInteractor navigationMenuInteractor) {
        mainActivity.navigationDisabledItemIndexInteractor = navigationMenuInteractor;
    }

    public static void setNeedPremiumNotifyUseCase(MainActivity mainActivity, PremiumNotifyCheck premiumNotifyCheck) {
        mainActivity.needPremiumNotifyUseCase = premiumNotifyCheck;
    }

    public static void setNeedShowHamburgerBadgeIconUseCase(MainActivity mainActivity, BooleanCondition booleanCondition) {
        mainActivity.needShowHamburgerBadgeIconUseCase = booleanCondition;
    }

    /**
     * The monitoring service and the monitoring settings are stored by two separate calls, so
     * either field can be set without the other.
     */
    public static void setPerformanceMonitoringService(MainActivity mainActivity, NoOpMonitoringToggle noOpMonitoringToggle) {
        mainActivity.performanceMonitoringService = noOpMonitoringToggle;
    }

    public static void setPerformanceMonitoringSettings(MainActivity mainActivity, MonitoringReader monitoringReader) {
        mainActivity.performanceMonitoringSettings = monitoringReader;
    }

    public static void setPersonInfoInteractor(MainActivity mainActivity, PersonInfoInteractor personInfoInteractor) {
        mainActivity.personInfoInteractor = personInfoInteractor;
    }

    public static void setRemoteConfig(MainActivity mainActivity, RemoteConfig remoteConfig) {
        mainActivity.remoteConfig = remoteConfig;
    }
}
