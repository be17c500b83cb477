package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Consumer adapter that forwards each result to acceptResult with the held function.
 */
public final class AcceptPlaylistResultConsumer implements sr.e_2 {

	public final Function1 function;

	public AcceptPlaylistResultConsumer(Function1 function) {
		this.function = function;
	}

	@Override
	public final void accept(Object receiver) {
		PlaylistDetailPresenter.acceptResult(this.function, receiver);
	}
}
