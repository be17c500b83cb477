package app.module;

import android.content.Context;
import android.content.res.Resources;

import ok.e_2;
import dagger.internal.Preconditions;

import app.error4.ConstraintRulesRepository;
import app.network2.ApiService;
import app.token.TokenDataSource;

public final class TrackRepositoryProvider implements e_2<ConstraintRulesRepository> {
  /**
   * Each call builds a new repository from the factory's Bundle plus these arguments, then passes
   * it through Preconditions.checkNotNullFromProvides.
   */
  public static ConstraintRulesRepository provide(ModuleFactory instance, ApiService service,
      TokenDataSource dataSource, Resources resources, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.newTrackRepository(service, dataSource, resources, context));
  }
}
