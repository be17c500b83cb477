/*
 * Supplies a DialogHost from AppDataModule.provideDialogManager with no other inputs.
 * TrackRepositoryFactory builds its presenter on that type.
 */
package app.di4;

import app.dialog3.DialogHost;
import ok.e_2;
import dagger.internal.Preconditions;

public final class TrackSourceFactory implements e_2<DialogHost> {
  private final AppDataModule dataModule;

  public TrackSourceFactory(AppDataModule dataModule) {
    this.dataModule = dataModule;
  }

  public static TrackSourceFactory create(AppDataModule dataModule) {
    return new TrackSourceFactory(dataModule);
  }

  /**
   * Shared null-checked path for get() and direct callers. A null host throws
   * NullPointerException.
   */
  public static DialogHost provide(AppDataModule dataModule) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideDialogManager());
  }

  @Override
  public DialogHost get() {
    return provide(dataModule);
  }
}
