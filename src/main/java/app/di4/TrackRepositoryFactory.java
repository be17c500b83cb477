/*
 * Creates a DialogPresenter for Track values from a DialogHost using
 * AppDataModule.provideDialogPresenter. The host comes from a provider on each get(), and
 * TrackSourceFactory produces that DialogHost type.
 */
package app.di4;

import app.dialog.DialogPresenter;
import app.dialog3.DialogHost;
import net.solnoto.core.model.Track;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackRepositoryFactory implements e_2<DialogPresenter<Track>> {
  private final AppDataModule dataModule;

  private final Provider<DialogHost> trackSourceProvider;

  public TrackRepositoryFactory(
      AppDataModule dataModule, Provider<DialogHost> trackSourceProvider) {
    this.dataModule = dataModule;
    this.trackSourceProvider = trackSourceProvider;
  }

  public static TrackRepositoryFactory create(
      AppDataModule dataModule, Provider<DialogHost> trackSourceProvider) {
    return new TrackRepositoryFactory(dataModule, trackSourceProvider);
  }

  /**
   * The generic type is fixed to Track here. A null presenter from the module throws
   * NullPointerException.
   */
  public static DialogPresenter<Track> provide(AppDataModule dataModule, DialogHost host) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideDialogPresenter(host));
  }

  @Override
  public DialogPresenter<Track> get() {
    return provide(dataModule, trackSourceProvider.get());
  }
}
