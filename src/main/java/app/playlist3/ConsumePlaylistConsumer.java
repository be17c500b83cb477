package app.playlist3;

import kotlin.jvm.functions.Function1;

/**
 * Consumer adapter that hands each value to the held function.
 */
public final class ConsumePlaylistConsumer implements sr.e_2 {

	public final Function1 function;

	public ConsumePlaylistConsumer(Function1 function) {
		this.function = function;
	}

	@Override
	public final void accept(Object receiver) {
		this.function.invoke(receiver);
	}
}
