package app.di4;

import faq.injection.FaqDependencies;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: the FaqDependencies dependencies come from the module alone.
 */
public final class PlaylistDomainFactory implements e_2<FaqDependencies> {
  public static FaqDependencies create(ApiModule module) {
    return h_2.f(module.provideApiDependencies());
  }
}
