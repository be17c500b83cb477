package app.rx2;

import kotlin.jvm.functions.Function1;

import app.ui.state.ScreenState;

/**
 * Kotlin function that binds a target and key, then maps each ScreenState through
 * EmailInteractor.mapInnerValue.
 */
public final class BoundInvoker implements Function1 {

	public final EmailInteractor target;
	public final String key;

	public BoundInvoker(EmailInteractor target, String key) {
		this.target = target;
		this.key = key;
	}

	@Override
	public final Object invoke(Object input) {
		// Throws ClassCastException if the input is not a ScreenState.
		return this.target.mapInnerValue(this.key, (ScreenState) input);
	}
}
