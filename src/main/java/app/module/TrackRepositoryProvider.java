package app.module;

import android.content.Context;
import android.content.res.Resources;

import ok.e_2;
import ok.h_2;

import app.error4.ConstraintRulesRepository;
import app.network2.ApiService;
import app.token.TokenDataSource;

public final class TrackRepositoryProvider implements e_2<ConstraintRulesRepository> {
  /**
   * Each call builds a new repository from the factory's Bundle plus these arguments, then passes
   * it through h_2.f.
   */
  public static ConstraintRulesRepository provide(ModuleFactory instance, ApiService service,
      TokenDataSource dataSource, Resources resources, Context context) {
    return h_2.f(instance.newTrackRepository(service, dataSource, resources, context));
  }
}
