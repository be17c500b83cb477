/*
 * Forwards each click to TrackMenu.onViewTwoClicked with the owning menu; no track is bound to
 * this listener.
 */
package app.trackmenu;

import android.view.View;

public final class ViewClickListenerTwo implements View.OnClickListener {
  public final TrackMenu owner;

  public ViewClickListenerTwo(TrackMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    TrackMenu.onViewTwoClicked(owner, view);
  }
}
