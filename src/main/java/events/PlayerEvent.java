/*
 * Reports player state (preparing, ready, failed, playing, buffering, progress, complete,
 * closeable, skippable), with an optional tag plus playback position and duration. It is delivered
 * through the PLAYER kind.
 */
package events;

public class PlayerEvent extends BaseEvent<PlayerEvent.PlayerState, PlayerEvent.PlayerListener> {

	@SuppressWarnings({"JavaDoc", "WeakerAccess"})
	public static final EventKind<PlayerState, PlayerEvent, PlayerListener> PLAYER = new EventKind<PlayerState, PlayerEvent, PlayerListener>("player") {
		@Override
		public void dispatch(final PlayerEvent event, final PlayerListener listener) {
			listener.onPlayerEvent(event);
		}
	};

	/**
	 * Position and duration stay 0 when a shorter constructor is used, so 0 may mean unset rather
	 * than the start.
	 */
	public final int position;
	public final int duration;

	@SuppressWarnings("JavaDoc")
	public enum PlayerState {
		PREPARE, READY, FAILED,
		PLAYING, BUFFERING, PLAY, PAUSE,
		PROGRESS,
		COMPLETE,
		CLOSEABLE,
		SKIPPABLE
	}

	/**
	 * Chains to the tagged constructor with a null tag, which in turn sets zero position and
	 * duration.
	 */
	public PlayerEvent(final PlayerState type) {
		this(type, null);
	}

	public PlayerEvent(final PlayerState type, final String tag) {
		this(type, tag, 0,0);
	}

	public PlayerEvent(final PlayerState type, final String tag, final int position, final int duration) {
		super(type, tag);
		this.position = position;
		this.duration = duration;
	}

	@Override
	public EventKind<PlayerState, PlayerEvent, PlayerListener> getKind() {
		return PLAYER;
	}

	@SuppressWarnings("EmptyMethod")
	public interface PlayerListener extends ActionListener {
		void onPlayerEvent(PlayerEvent event);
	}
}
