package app.playlist3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

/**
 * Captures a track and its list position, then passes the received Boolean to
 * onTrackPlayPauseClicked.
 */
public final class ApplyTrackFunction implements Function1 {

	public final PlaylistDetailPresenter repository;
	public final Track track;
	public final int position;

	public ApplyTrackFunction(PlaylistDetailPresenter repository, Track track, int position) {
		this.repository = repository;
		this.track = track;
		this.position = position;
	}

	@Override
	public final Object invoke(Object receiver) {
		// The receiver must be a Boolean, or the cast throws.
		this.repository.onTrackPlayPauseClicked(this.track, this.position, (Boolean) receiver);
		return Unit.INSTANCE;
	}
}
