/*
 * Reports the phone being locked or unlocked, together with a Context. It is routed through its
 * own INSIDE kind to ScreenListener objects.
 */
package events;

import android.content.Context;

public class ScreenEvent extends BaseEvent<ScreenEvent.ScreenState, ScreenEvent.ScreenListener> {

	/**
	 * A distinct instance from ActivityEvent.INSIDE despite the shared name, so each kind has its
	 * own listener set in the dispatcher.
	 */
	public static final EventKind<ScreenState, ScreenEvent, ScreenListener> INSIDE = new EventKind<ScreenState, ScreenEvent, ScreenListener>("inside") {
		@Override
		public void dispatch(final ScreenEvent event, final ScreenListener listener) {
			listener.onScreenEvent(event);
		}
	};

	private final Context context;

	public enum ScreenState {
		PHONE_UNLOCKED,
		PHONE_LOCKED
	}

	public ScreenEvent(ScreenState type, Context context) {
		super(type);
		this.context = context;
	}

	@Override
	public EventKind<ScreenState, ScreenEvent, ScreenListener> getKind() {
		return INSIDE;
	}

	public interface ScreenListener extends ActionListener {
		void onScreenEvent(ScreenEvent event);
	}
}
