package app.content;

import kotlin.Unit;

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
    // Runs once the play queue holds the list: the track at its position plays or pauses.
    this.owner.getClickOnTrackToPlayOrPauseUseCase().playTrack(this.track, this.position);
    return Unit.INSTANCE;
  }
}
