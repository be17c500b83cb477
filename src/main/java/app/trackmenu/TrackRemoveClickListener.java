/*
 * Passes each click on to TrackMenu.onRemoveClicked, along with the owning menu and the track
 * bound when the listener was created.
 */
package app.trackmenu;

import android.view.View;

import net.solnoto.core.model.Track;

public final class TrackRemoveClickListener implements View.OnClickListener {
  public final TrackMenu owner;

  public final Track track;

  public TrackRemoveClickListener(TrackMenu owner, Track track) {
    this.owner = owner;
    this.track = track;
  }

  @Override
  public final void onClick(View view) {
    TrackMenu.onRemoveClicked(owner, track, view);
  }
}
