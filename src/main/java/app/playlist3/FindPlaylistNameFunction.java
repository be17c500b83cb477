package app.playlist3;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the query string in the shared names array and trims it.
 */
public final class FindPlaylistNameFunction implements Function1 {

	public final String[] names;

	public FindPlaylistNameFunction(String[] names) {
		this.names = names;
	}

	@Override
	public final Object invoke(Object receiver) {
		this.names[0] = (String) receiver;
		return StringsKt.trim((CharSequence) receiver).toString();
	}
}
