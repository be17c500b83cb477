package app.obrelio.di;

import ok.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import musicset.api.GetMusicSetsUseCase;
import app.obrelio.ObreLioContract;

/**
 * Factory of the music sets contract: provide builds it from the use case.
 */
@SuppressWarnings("all")
public final class ProvideAudioProvider implements Factory<ObreLioContract> {
  private final ObreLioModule module;

  private final Provider<GetMusicSetsUseCase> useCaseProvider;

  public ProvideAudioProvider(ObreLioModule module, Provider<GetMusicSetsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ObreLioContract get() {
    return provide(module, useCaseProvider.get());
  }

  public static ObreLioContract provide(
      ObreLioModule module,
      GetMusicSetsUseCase useCase
  ) {
    // A null result from provideObreLioSource fails here and is never passed on.
    return Preconditions.checkNotNullFromProvides(
        module.provideObreLioSource(
            useCase
        )
    );
  }
}
