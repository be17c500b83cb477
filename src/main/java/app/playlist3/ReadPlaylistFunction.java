package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Stateless check that lets only a non-empty query string through.
 */
public final class ReadPlaylistFunction implements Function1 {

	public ReadPlaylistFunction() {
	}

	@Override
	public final Object invoke(Object receiver) {
		return ((String) receiver).length() > 0;
	}
}
