/*
 * Turns AppSettings into the AdSettings used for audio ads through AudioAdModule;
 * AudioAdRequestFactory uses that result to build the request.
 */
package app.ads.di;

import app.ads3.AdSettings;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import settings.AppSettings;

public final class AudioAdConfigFactory implements Factory<AdSettings> {
    private final AudioAdModule module;
    private final Provider<AppSettings> provider;

    public AudioAdConfigFactory(AudioAdModule module, Provider<AppSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AudioAdConfigFactory create(AudioAdModule module, Provider<AppSettings> provider) {
        return new AudioAdConfigFactory(module, provider);
    }

    public static AdSettings provide(AudioAdModule instance, AppSettings preferences) {
        return Preconditions.checkNotNull(instance.createAudioAdConfig(preferences));
    }

    @Override
    public AdSettings get() {
        // Each get resolves AppSettings from the provider and asks the module again, since this
        // factory caches nothing; a null result throws NullPointerException.
        return provide(module, provider.get());
    }
}
