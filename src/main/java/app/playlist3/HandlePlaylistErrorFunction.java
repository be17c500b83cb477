/*
 * Error callback that hands each received Throwable to the presenter's handleError and returns
 * Unit, so it can be used as a Kotlin function.
 */
package app.playlist3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlePlaylistErrorFunction implements Function1 {

	public final PlaylistDetailPresenter repository;

	public HandlePlaylistErrorFunction(PlaylistDetailPresenter repository) {
		this.repository = repository;
	}

	@Override
	public final Object invoke(Object receiver) {
		this.repository.handleError((Throwable) receiver);
		return Unit.INSTANCE;
	}
}
