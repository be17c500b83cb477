/*
 * Forwards each click to TrackMenu.onViewOneClicked with the owning menu; no track is bound to
 * this listener.
 */
package app.trackmenu;

import android.view.View;

public final class ViewClickListenerOne implements View.OnClickListener {
  public final TrackMenu owner;

  public ViewClickListenerOne(TrackMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    TrackMenu.onViewOneClicked(owner, view);
  }
}
