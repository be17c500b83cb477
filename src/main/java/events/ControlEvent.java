/*
 * Carries a control command such as prepare, start, pause, skip, click or close, optionally tagged
 * with an ad type. It is routed through CONTROL to each ControlListener registered on the
 * dispatcher.
 */
package events;

public class ControlEvent extends BaseEvent<ControlEvent.ControlAction, ControlEvent.ControlListener> {

	/**
	 * Key for ControlListener registration; its dispatch calls onControlEvent with the event
	 * unchanged.
	 */
	@SuppressWarnings({"JavaDoc", "WeakerAccess"})
	public static final EventKind<ControlAction, ControlEvent, ControlListener> CONTROL = new EventKind<ControlAction, ControlEvent, ControlListener>("control") {
		@Override
		public void dispatch(final ControlEvent event, final ControlListener listener) {
			listener.onControlEvent(event);
		}
	};

	/**
	 * Null when the event comes from the one-argument constructor, so listeners must allow for a
	 * missing ad type.
	 */
	public final AdType adType;

	public enum AdType {
		FENVELIA,
		FENVELIA_VOICE
	}

	@SuppressWarnings("JavaDoc")
	public enum ControlAction {
		PREPARE, START, PAUSE, RESUME, SKIP, CLICK, CLICK_POSITIVE, CLICK_NEGATIVE, RESTART, CLOSE
	}

	/**
	 * Delegates with a null ad type.
	 */
	public ControlEvent(final ControlAction type) {
		this(type, null);
	}

	public ControlEvent(final ControlAction type, final AdType adType) {
		super(type);
		this.adType = adType;
	}

	@Override
	public EventKind<ControlAction, ControlEvent, ControlListener> getKind() {
		return CONTROL;
	}

	@SuppressWarnings("EmptyMethod")
	public interface ControlListener extends ActionListener {
		void onControlEvent(ControlEvent event);
	}
}
