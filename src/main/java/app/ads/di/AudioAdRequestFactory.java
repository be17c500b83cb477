/*
 * Derives a FenveliaRequest.Builder from AdSettings through AudioAdModule. This is the middle step
 * of the chain that goes from AppSettings to AdSettings to the request builder and then to
 * FenveliaAdsProvider.
 */
package app.ads.di;

import com.pelrorio.fenvelia.FenveliaRequest;
import app.ads3.AdSettings;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AudioAdRequestFactory implements Factory<FenveliaRequest.Builder> {
    private final AudioAdModule module;
    private final Provider<AdSettings> provider;

    public AudioAdRequestFactory(AudioAdModule module, Provider<AdSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AudioAdRequestFactory create(AudioAdModule module, Provider<AdSettings> provider) {
        return new AudioAdRequestFactory(module, provider);
    }

    public static FenveliaRequest.Builder provideRequest(AudioAdModule instance, AdSettings config) {
        return Preconditions.checkNotNull(instance.createAudioAdRequest(config));
    }

    @Override
    public FenveliaRequest.Builder get() {
        // Each get first pulls AdSettings from its provider, so every builder is made from a fresh
        // config lookup, and a null from the module throws.
        return provideRequest(module, provider.get());
    }
}
