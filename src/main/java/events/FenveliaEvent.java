/*
 * Reports ad lifecycle progress, from preparation and readiness through start and near-completion
 * to completion or skipping. A NONE state and a FAILED state are also available. Delivery goes to
 * FenveliaListener objects through the FENVELIA kind.
 */
package events;

/**
 * Ad lifecycle event, always dispatched through FENVELIA and always created without a tag.
 */
public class FenveliaEvent extends BaseEvent<FenveliaEvent.FenveliaEventType, FenveliaEvent.FenveliaListener> {

	/**
	 * Listeners register under this instance; its dispatch calls onFenveliaEvent with the event
	 * unchanged.
	 */
	@SuppressWarnings({"WeakerAccess", "JavaDoc"})
	public static final EventKind<FenveliaEventType, FenveliaEvent, FenveliaListener> FENVELIA = new EventKind<FenveliaEventType, FenveliaEvent, FenveliaListener>("fenvelia") {
		@Override
		public void dispatch(final FenveliaEvent event, final FenveliaListener listener) {
			listener.onFenveliaEvent(event);
		}
	};

	@SuppressWarnings("JavaDoc")
	public enum FenveliaEventType {
		PREPARE, NONE,
		FAILED, READY,
		STARTED,
		ALMOST_COMPLETE,
		COMPLETED, SKIPPED
	}

	public FenveliaEvent(FenveliaEventType type) {
		super(type);
	}

	@Override
	public EventKind<FenveliaEventType, FenveliaEvent, FenveliaListener> getKind() {
		return FENVELIA;
	}

	/**
	 * Implement this and register it with EventDispatcher.register(FENVELIA, listener) to receive
	 * these events.
	 */
	@SuppressWarnings("EmptyMethod")
	public interface FenveliaListener extends ActionListener {
		void onFenveliaEvent(FenveliaEvent event);
	}
}
