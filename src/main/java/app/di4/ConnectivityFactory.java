/*
 * Supplies a TrackClassifier from AppModule2.provideRejectedByPossessorHelper, which takes no
 * arguments, so the factory keeps only the module. Each get() call invokes the module method
 * again; a null result throws.
 */
package app.di4;

import app.track.constraint.TrackClassifier;
import ok.e_2;
import dagger.internal.Preconditions;

public final class ConnectivityFactory implements e_2<TrackClassifier> {
  private final AppModule2 configModule;

  public ConnectivityFactory(AppModule2 configModule) {
    this.configModule = configModule;
  }

  public static ConnectivityFactory create(AppModule2 configModule) {
    return new ConnectivityFactory(configModule);
  }

  public static TrackClassifier provideTrackClassifier(AppModule2 configModule) {
    return Preconditions.checkNotNullFromProvides(configModule.provideRejectedByPossessorHelper());
  }

  @Override
  public TrackClassifier get() {
    return provideTrackClassifier(configModule);
  }
}
