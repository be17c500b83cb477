package app.content;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Carries a track and its list position into a one-argument callback.
 */
public final class TrackToggle implements Function1 {
  public final BaseContentListPresenter owner;

  public final Track track;

  public final int position;

  public TrackToggle(BaseContentListPresenter owner, Track track, int pos) {
    this.owner = owner;
    this.track = track;
    this.position = pos;
  }

  @Override
  public final Object invoke(Object value) {
    return TrackPlayPauseCoroutine.playOrPauseBridge(this.owner, this.track, this.position, (Boolean) value);
  }
}
