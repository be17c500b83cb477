package app.obrelio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.obrelio.usecase.GetObreLioUseCase;
import app.obrelio.ObreLioContract;

/**
 * Static helper that builds the music sets contract from the use case.
 */
@SuppressWarnings("all")
public final class ProvideAudioProvider implements Factory<ObreLioContract> {
  public static ObreLioContract provide(
      ObreLioModule module,
      GetObreLioUseCase useCase
  ) {
    // A null result from provideObreLioSource fails here and is never passed on.
    return Preconditions.checkNotNullFromProvides(
        module.provideObreLioSource(
            useCase
        )
    );
  }
}
