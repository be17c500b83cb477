/*
 * Passes each click on to TrackMenu.onMoreClicked, along with the owning menu and the track bound
 * when the listener was created.
 */
package app.trackmenu;

import android.view.View;

import net.solnoto.core.model.Track;

public final class TrackMoreClickListener implements View.OnClickListener {
  public final TrackMenu owner;

  public final Track track;

  public TrackMoreClickListener(TrackMenu owner, Track track) {
    this.owner = owner;
    this.track = track;
  }

  @Override
  public final void onClick(View view) {
    TrackMenu.onMoreClicked(owner, track, view);
  }
}
