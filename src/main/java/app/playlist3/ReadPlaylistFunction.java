package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Stateless check that passes the query string to isQueryNotBlank.
 */
public final class ReadPlaylistFunction implements Function1 {

	public ReadPlaylistFunction() {
	}

	@Override
	public final Object invoke(Object receiver) {
		return PlaylistDetailPresenter.isQueryNotBlank((String) receiver);
	}
}
