package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Mapping adapter that passes each value to the held function.
 */
public final class MapPlaylistFunction implements sr.f_2 {

	public final Function1 function;

	public MapPlaylistFunction(Function1 function) {
		this.function = function;
	}

	@Override
	public final Object apply(Object receiver) {
		return this.function.invoke(receiver);
	}
}
