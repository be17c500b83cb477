/*
 * Factory that builds a CheckedToggleListener by handing the module a PlaybackControl, which it
 * draws from its provider each time get() runs.
 */
package app.di.modules;

import app.toggle.CheckedToggleListener;
import app.playback.control.PlaybackControl;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ModuleBindingFactory implements Factory<CheckedToggleListener> {
    private final PreferencesModule module;
    private final Provider<PlaybackControl> provider;

    public ModuleBindingFactory(PreferencesModule appModule, Provider<PlaybackControl> playbackControlProvider) {
        this.module = appModule;
        this.provider = playbackControlProvider;
    }

    public static ModuleBindingFactory create(PreferencesModule appModule, Provider<PlaybackControl> playbackControlProvider) {
        return new ModuleBindingFactory(appModule, playbackControlProvider);
    }

    /**
     * Static entry point that works without a factory instance. checkNotNull throws if the module
     * returns null, so callers never receive a null listener.
     */
    public static CheckedToggleListener provide(PreferencesModule appModule, PlaybackControl playbackControl) {
        return Preconditions.checkNotNull(appModule.provideCheckedToggleListener(playbackControl));
    }

    @Override
    public CheckedToggleListener get() {
        // Nothing is cached here: each get() asks the provider again and calls the module again,
        // so any sharing of instances must come from the provider or the module.
        return provide(this.module, this.provider.get());
    }
}
