/*
 * Passes commands between modules: ad start, pause, resume, complete and reset, recording start
 * and stop, and current-ad updates. It can carry the VAST inline ad and a second tag that lets
 * receivers pick their own events through matchesTag. Every event travels through MODULE_BETWEEN.
 */
package events;

import com.pelrorio.vast.model.VASTInline;

public class ModuleEvent extends BaseEvent<ModuleEvent.ModuleEventType, ModuleEvent.ModuleListener> {

	/**
	 * Null when the event comes from the two-argument constructor.
	 */
	public final VASTInline inlineAd;
	public final String tag2;

	@SuppressWarnings({"JavaDoc", "WeakerAccess"})
	public static final EventKind<ModuleEventType, ModuleEvent, ModuleListener> MODULE_BETWEEN = new EventKind<ModuleEventType, ModuleEvent, ModuleListener>("module_between") {
		@Override
		public void dispatch(final ModuleEvent event, final ModuleListener listener) {
			listener.onModuleEvent(event);
		}
	};

	@SuppressWarnings("JavaDoc")
	public enum ModuleEventType {
		FENVELIA_START,
		FENVELIA_PAUSE,
		FENVELIA_RESUME,
		FENVELIA_COMPLETE,
		RECORD_START,
		RECORD_STOP,
		UPDATE_CURRENT_AD,
		FENVELIA_RESET
	}

	public ModuleEvent(final ModuleEventType type, final String tag2) {
		this(type, null, tag2);
	}

	public ModuleEvent(final ModuleEventType type, final VASTInline inlineAd, final String tag2) {
		super(type);
		this.tag2 = tag2;
		this.inlineAd = inlineAd;
	}

	@Override
	public EventKind<ModuleEventType, ModuleEvent, ModuleListener> getKind() {
		return MODULE_BETWEEN;
	}

	/**
	 * Compares tag2 with the given tag ignoring case; a null tag2 or a null argument yields false.
	 * For example, tag2 "Main" matches "main".
	 */
	@SuppressWarnings("WeakerAccess")
	public boolean matchesTag(final String tag) {
		if (tag2 == null) {
			return false;
		}

		return tag2.equalsIgnoreCase(tag);
	}

	@SuppressWarnings("EmptyMethod")
	public interface ModuleListener extends ActionListener {
		void onModuleEvent(ModuleEvent event);
	}
}
