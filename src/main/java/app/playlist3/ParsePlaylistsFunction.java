package app.playlist3;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Hands the received list, with the stored names, to showSearchResults on the presenter.
 */
public final class ParsePlaylistsFunction implements Function1 {

	public final PlaylistDetailPresenter repository;
	public final String[] names;

	public ParsePlaylistsFunction(PlaylistDetailPresenter repository, String[] names) {
		this.repository = repository;
		this.names = names;
	}

	@Override
	public final Object invoke(Object receiver) {
		// The receiver must be an ArrayList, or the cast throws.
		return PlaylistDetailPresenter.showSearchResults(this.repository, this.names, (ArrayList) receiver);
	}
}
