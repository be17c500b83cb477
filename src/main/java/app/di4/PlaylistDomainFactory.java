package app.di4;

import faq.injection.FaqDependencies;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static-only factory: the FaqDependencies dependencies come from the module alone.
 */
public final class PlaylistDomainFactory implements e_2<FaqDependencies> {
  public static FaqDependencies create(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideApiDependencies());
  }
}
