package app.di4;

import faq.injection.FaqDependencies;
import faq.injection.FaqComponentApi;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static-only factory: the FAQ API is built from the FaqDependencies dependencies through the module.
 */
public final class PlaylistFactory implements e_2<FaqComponentApi> {
  public static FaqComponentApi create(ApiModule module, FaqDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(module.provideApi(dependencies));
  }
}
