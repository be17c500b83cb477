/*
 * Copies dependencies into an App instance, with one static method per dependency that passes the
 * value on through the matching App setter or, for the worker factory, writes an App field
 * directly. Most methods hand over a javax.inject Provider, so nothing is built here; App gets the
 * object only when it later calls get() on the provider. Four methods (config source, drive backup
 * scheduler, audio focus handler and playback handler) take a ready instance instead. The class
 * holds no state, and no method checks its arguments, so a null is passed on unchanged.
 */
package com.app;

import prefs.WarningReader;

import mu.ConfigSource;

import app.bridge.DriveBackupScheduler;

import app.work.DelegatingWorkerFactory;

import app.track.constraint.TrackConstraints;

import javax.inject.Provider;

import settings.AppSettings;

import binding.BindingSource;

import service.ServiceComponent;

import app.domain.AppTimeRepository;

import app.dialog2.DialogAdConfig;

import connection.ClockSource;

import network.NetworkStateManager;

import monitoring.MonitoringToggle;

import app.monitoring.MonitoringSwitch;

import analytics2.EventLogger;

import analytics2.TimedEventTracker;

import app.belmeria.AdTimestampStore;

import app.share.ShareConfig;

import time.TimeRepository;

import app.playlist.repository.PlaylistTrackRepository;

import app.prefs.ListStore;

import remoteconfig.ConfigLevel;

import app.token.TokenDataSource;

import state.StateHolder;

import playback.AudioFocusHandler;

import playback.PlaybackHandler;

/** Injects dependencies into the fields of {@link App}. */
public final class AppBindings {

    public static void injectWarningReader(App app, Provider<WarningReader> provider) {
        app.setWarningReader(provider);
    }

    /**
     * This is the only method that writes an App field directly instead of calling a setter. It
     * compiles only while workerFactory stays visible from package com.app, so making that field
     * private would require adding a setter and calling it here.
     */
    public static void injectWorkerFactory(App app, Provider<DelegatingWorkerFactory> provider) {
        app.workerFactory = provider;
    }

    public static void injectAppSettings(App app, Provider<AppSettings> provider) {
        app.setAppSettings(provider);
    }

    /**
     * This takes the ConfigSource itself rather than a Provider, so the instance must already
     * exist when injection runs. The drive backup scheduler, audio focus handler and playback
     * handler methods have the same requirement.
     */
    public static void injectConfigSource(App app, ConfigSource configSource) {
        app.setConfigSource(configSource);
    }

    public static void injectBindingSource(App app, Provider<BindingSource> provider) {
        app.setBindingSource(provider);
    }

    public static void injectAppTimeRepository(App app, Provider<AppTimeRepository> provider) {
        app.setAppTimeRepository(provider);
    }

    public static void injectDriveBackupScheduler(App app, DriveBackupScheduler scheduler) {
        app.setDriveBackupScheduler(scheduler);
    }

    public static void injectServiceComponent(App app, Provider<ServiceComponent> provider) {
        app.setServiceComponent(provider);
    }

    public static void injectClockSource(App app, Provider<ClockSource> provider) {
        app.setClockSource(provider);
    }

    public static void injectTrackConstraints(App app, Provider<TrackConstraints> provider) {
        app.setTrackConstraints(provider);
    }

    public static void injectDialogAdConfig(App app, Provider<DialogAdConfig> provider) {
        app.setDialogAdConfig(provider);
    }

    /**
     * This is one of three methods that take a Provider<MonitoringToggle>, along with the playback
     * and ads toggles. The type alone cannot tell them apart, so only the method chosen decides
     * which setter gets the provider. Calling the wrong one swaps the toggles without any compile
     * error.
     */
    public static void injectStartupToggle(App app, Provider<MonitoringToggle> provider) {
        app.setStartupToggle(provider);
    }

    public static void injectMonitoringSwitch(App app, Provider<MonitoringSwitch> provider) {
        app.setMonitoringSwitch(provider);
    }

    public static void injectEventLogger(App app, Provider<EventLogger> provider) {
        app.setEventLogger(provider);
    }

    public static void injectTimedEventTracker(App app, Provider<TimedEventTracker> provider) {
        app.setTimedEventTracker(provider);
    }

    /**
     * This has the same parameter type as the startup and ads methods, and only the choice of this
     * method sends the provider to setPlaybackToggle.
     */
    public static void injectPlaybackToggle(App app, Provider<MonitoringToggle> provider) {
        app.setPlaybackToggle(provider);
    }

    public static void injectAudioFocusHandler(App app, AudioFocusHandler handler) {
        app.setAudioFocusHandler(handler);
    }

    public static void injectNetworkStateManager(App app, Provider<NetworkStateManager> provider) {
        app.setNetworkStateManager(provider);
    }

    public static void injectAdTimestampStore(App app, Provider<AdTimestampStore> provider) {
        app.setAdTimestampStore(provider);
    }

    public static void injectShareConfig(App app, Provider<ShareConfig> provider) {
        app.setShareConfig(provider);
    }

    /**
     * The type argument is fixed to String, so a provider of a ListStore with any other element
     * type will not compile here.
     */
    public static void injectListStore(App app, Provider<ListStore<String>> provider) {
        app.setListStore(provider);
    }

    public static void injectPlaylistTrackRepository(App app, Provider<PlaylistTrackRepository> provider) {
        app.setPlaylistTrackRepository(provider);
    }

    public static void injectStateHolder(App app, Provider<StateHolder> provider) {
        app.setStateHolder(provider);
    }

    public static void injectTimeRepository(App app, Provider<TimeRepository> provider) {
        app.setTimeRepository(provider);
    }

    public static void injectConfigLevel(App app, Provider<ConfigLevel> provider) {
        app.setConfigLevel(provider);
    }

    /**
     * This is the third Provider<MonitoringToggle> entry point, and it feeds setAdsToggle.
     */
    public static void injectAdsToggle(App app, Provider<MonitoringToggle> provider) {
        app.setAdsToggle(provider);
    }

    public static void injectTokenDataSource(App app, Provider<TokenDataSource> provider) {
        app.setTokenDataSource(provider);
    }

    public static void injectPlaybackHandler(App app, PlaybackHandler handler) {
        app.setPlaybackHandler(handler);
    }
}
