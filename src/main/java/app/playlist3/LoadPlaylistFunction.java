package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each changed query string to onSearchQueryChanged on the presenter.
 */
public final class LoadPlaylistFunction implements Function1 {

	public final PlaylistDetailPresenter repository;

	public LoadPlaylistFunction(PlaylistDetailPresenter repository) {
		this.repository = repository;
	}

	@Override
	public final Object invoke(Object receiver) {
		return PlaylistDetailPresenter.onSearchQueryChanged(this.repository, (String) receiver);
	}
}
