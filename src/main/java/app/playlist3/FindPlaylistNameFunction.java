package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Passes the query string and the shared names array to storeAndTrimQuery.
 */
public final class FindPlaylistNameFunction implements Function1 {

	public final String[] names;

	public FindPlaylistNameFunction(String[] names) {
		this.names = names;
	}

	@Override
	public final Object invoke(Object receiver) {
		return PlaylistDetailPresenter.storeAndTrimQuery(this.names, (String) receiver);
	}
}
