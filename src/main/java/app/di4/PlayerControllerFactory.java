package app.di4;

import app.interactors.DorveLioPrefs;
import app.track.constraint.TrackConstraints;
import app.tracks.AdvertisingAdapterDependencies;
import app.tracks.TrackArrayAdapterDependencies;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: the track adapter dependencies combine track constraints, daily playlist
 * prefs and advertising adapter dependencies.
 */
public final class PlayerControllerFactory implements e_2<TrackArrayAdapterDependencies> {
  public static TrackArrayAdapterDependencies create(AdvertisingModule module,
      TrackConstraints trackConstraints, DorveLioPrefs dorveLioPrefs,
      AdvertisingAdapterDependencies listDefaultDependencies) {
    // The argument order must match provideTrackArrayAdapterDependencies; the three argument types
    // are distinct.
    return h_2.f(module.provideTrackArrayAdapterDependencies(trackConstraints, dorveLioPrefs, listDefaultDependencies));
  }
}
