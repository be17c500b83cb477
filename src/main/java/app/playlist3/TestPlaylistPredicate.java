package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Predicate adapter that evaluates each value through the held function.
 */
public final class TestPlaylistPredicate implements sr.h_2 {

	public final Function1 function;

	public TestPlaylistPredicate(Function1 function) {
		this.function = function;
	}

	@Override
	public final boolean test(Object receiver) {
		return (Boolean) this.function.invoke(receiver);
	}
}
