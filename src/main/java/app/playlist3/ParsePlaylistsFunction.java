/*
 * Receives a search result list and shows it on the attached view. When the list is empty, it also
 * highlights the stored query names with the empty-section string.
 */
package app.playlist3;

import free.solnoto.net.R;
import app.playlist.view.PlaylistView;
import kotlin.Unit;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Shows the received list; an empty one titles the search with the stored names.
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
		// The received value must be an ArrayList; any other type throws ClassCastException here.
		ArrayList tracks = (ArrayList) receiver;
		PlaylistView view = this.repository.getView();
		// With no attached view, the result is dropped, and neither the list nor the empty-state
		// text is shown.
		if (view != null) {
			view.showSearchResult(tracks);
			if (tracks.isEmpty()) {
				SearchHighlighter.INSTANCE.highlightSearchMatch(view, this.names,
						this.repository.getResources().getString(R.string.inside_pl_search_empty_section));
			}
		}
		return Unit.INSTANCE;
	}
}
