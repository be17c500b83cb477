package app.obrelio.di;

import ok.Factory;
import dagger.internal.Preconditions;

import musicset.api.GetMusicSetsUseCase;
import app.obrelio.ObreLioContract;

/**
 * Static helper that builds the music sets contract from the use case.
 */
@SuppressWarnings("all")
public final class ProvideAudioProvider implements Factory<ObreLioContract> {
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
