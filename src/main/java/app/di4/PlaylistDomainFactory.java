package app.di4;

import faq.injection.FaqComponent;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: the FaqComponent dependencies come from the module alone.
 */
public final class PlaylistDomainFactory implements e_2<FaqComponent> {
  public static FaqComponent create(ApiModule module) {
    return h_2.f(module.provideApiDependencies());
  }
}
