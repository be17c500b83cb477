package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Adapter that passes each item through the held function.
 */
public final class ApplyPlaylistFunction implements sr.f_2 {

	public final Function1 function;

	public ApplyPlaylistFunction(Function1 function) {
		this.function = function;
	}

	@Override
	public final Object apply(Object receiver) {
		return this.function.invoke(receiver);
	}
}
