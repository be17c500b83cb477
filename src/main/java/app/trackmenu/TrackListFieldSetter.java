/*
 * Assigns the constraints, actions and share helper directly into a TrackMenu's fields; each call
 * replaces the field's current value and makes no null check.
 */
package app.trackmenu;

import app.track.constraint.TrackConstraints;
import share.ShareHelper;

public final class TrackListFieldSetter {
  public static void setPlayer(TrackMenu instance, TrackConstraints player) {
    instance.trackConstraints = player;
  }

  public static void setRouter(TrackMenu instance, TrackMenuActions router) {
    instance.trackMenuActions = router;
  }

  public static void setNavigator(TrackMenu instance, ShareHelper navigator) {
    instance.shareHelper = navigator;
  }
}
