/*
 * Factory that builds PlaybackControl from a WarningWriter and a TimeRepository, each taken from
 * its own provider on every get(). Across this package the types line up as a chain: preferences
 * feed the warning writer, the writer and the time repository feed playback control, and playback
 * control feeds the toggle listener.
 */
package app.di.modules;

import app.playback.control.PlaybackControl;
import time.TimeRepository;
import prefs.WarningWriter;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceBindingFactory implements Factory<PlaybackControl> {
    private final PreferencesModule module;
    private final Provider<WarningWriter> warningWriterProvider;
    private final Provider<TimeRepository> timeRepositoryProvider;

    public ServiceBindingFactory(PreferencesModule appModule, Provider<WarningWriter> warningWriterProvider, Provider<TimeRepository> timeRepositoryProvider) {
        this.module = appModule;
        this.warningWriterProvider = warningWriterProvider;
        this.timeRepositoryProvider = timeRepositoryProvider;
    }

    public static ServiceBindingFactory create(PreferencesModule appModule, Provider<WarningWriter> warningWriterProvider, Provider<TimeRepository> timeRepositoryProvider) {
        return new ServiceBindingFactory(appModule, warningWriterProvider, timeRepositoryProvider);
    }

    /**
     * Static entry point for direct calls. The module's result must be non-null, or checkNotNull
     * throws.
     */
    public static PlaybackControl provide(PreferencesModule appModule, WarningWriter warningWriter, TimeRepository timeRepository) {
        return Preconditions.checkNotNull(appModule.providePlaybackControl(warningWriter, timeRepository));
    }

    @Override
    public PlaybackControl get() {
        // Java evaluates arguments left to right, so the warning writer provider runs before the
        // time repository provider.
        return provide(this.module, this.warningWriterProvider.get(), this.timeRepositoryProvider.get());
    }
}
