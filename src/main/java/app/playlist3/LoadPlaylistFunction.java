/*
 * Reacts to each search query string: when it is null or empty and a view is attached, the search
 * is hidden; otherwise nothing happens.
 */
package app.playlist3;

import app.playlist.view.PlaylistView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hides the search when a changed query string is empty.
 */
public final class LoadPlaylistFunction implements Function1 {

	public final PlaylistDetailPresenter repository;

	public LoadPlaylistFunction(PlaylistDetailPresenter repository) {
		this.repository = repository;
	}

	@Override
	public final Object invoke(Object receiver) {
		String query = (String) receiver;
		PlaylistView view = this.repository.getView();
		// A missing view is skipped quietly, so the function can run after the view is detached.
		if ((query == null || query.isEmpty()) && view != null) {
			view.hideSearch();
		}
		return Unit.INSTANCE;
	}
}
