package app.rx2;

import kotlin.jvm.functions.Function1;

import sr.f_2;

/**
 * Adapts a Kotlin Function1 to the f_2 interface by invoking it.
 */
public final class FunctionAdapter implements f_2 {
	public final Function1 mapper;

	public FunctionAdapter(Function1 mapper) {
		this.mapper = mapper;
	}

	@Override
	public final Object apply(Object input) {
		return mapper.invoke(input);
	}
}
