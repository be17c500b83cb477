package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Runs the repository's searchTracks with the stored id against each query string received.
 */
public final class FetchPlaylistFunction implements Function1 {

	public final PlaylistDetailPresenter repository;
	public final long id;

	public FetchPlaylistFunction(PlaylistDetailPresenter repository, long id) {
		this.repository = repository;
		this.id = id;
	}

	@Override
	public final Object invoke(Object receiver) {
		return this.repository.getPlaylistsInteractor().searchTracks((String) receiver, this.id);
	}
}
