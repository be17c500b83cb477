/*
 * Creates the FenveliaAdsProvider for audio ads from an Android Context and a request builder
 * through AudioAdModule. The instance form stores providers for both inputs and resolves them only
 * in get, which makes it the last link after AudioAdConfigFactory and AudioAdRequestFactory.
 */
package app.ads.di;

import android.content.Context;
import com.pelrorio.fenvelia.FenveliaRequest;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ads.provider.FenveliaAdsProvider;

public final class AudioAdSourceFactory implements Factory<FenveliaAdsProvider> {
    private final AudioAdModule module;
    private final Provider<Context> context;
    private final Provider<FenveliaRequest.Builder> request;

    public AudioAdSourceFactory(AudioAdModule module, Provider<Context> context, Provider<FenveliaRequest.Builder> request) {
        this.module = module;
        this.context = context;
        this.request = request;
    }

    public static AudioAdSourceFactory create(AudioAdModule module, Provider<Context> context, Provider<FenveliaRequest.Builder> request) {
        return new AudioAdSourceFactory(module, context, request);
    }

    public static FenveliaAdsProvider provide(AudioAdModule instance, Context context, FenveliaRequest.Builder request) {
        return Preconditions.checkNotNull(instance.createAudioAdSource(context, request));
    }

    @Override
    public FenveliaAdsProvider get() {
        // Java evaluates arguments left to right, so the Context is resolved before the request
        // builder; if either provider throws, the module is never called.
        return provide(module, context.get(), request.get());
    }
}
