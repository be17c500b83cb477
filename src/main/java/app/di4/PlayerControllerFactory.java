/*
 * Static-only: combines TrackConstraints, DorveLioPrefs and AdvertisingAdapterDependencies into
 * TrackArrayAdapterDependencies through AdvertisingModule, which SearchRequestFactory takes as an
 * input type. A null module result throws.
 */
package app.di4;

import app.interactors.DorveLioPrefs;
import app.track.constraint.TrackConstraints;
import app.tracks.AdvertisingAdapterDependencies;
import app.tracks.TrackArrayAdapterDependencies;
import ok.e_2;
import dagger.internal.Preconditions;

public final class PlayerControllerFactory implements e_2<TrackArrayAdapterDependencies> {
  public static TrackArrayAdapterDependencies create(AdvertisingModule module,
      TrackConstraints trackConstraints, DorveLioPrefs dorveLioPrefs,
      AdvertisingAdapterDependencies listDefaultDependencies) {
    return Preconditions.checkNotNullFromProvides(module.provideTrackArrayAdapterDependencies(trackConstraints, dorveLioPrefs, listDefaultDependencies));
  }
}
