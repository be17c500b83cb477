/*
 * Carries an Activity lifecycle change (resumed or stopped) along with the Activity itself. It is
 * routed through the INSIDE kind, so an EventDispatcher hands it to every ActivityListener
 * registered under that kind.
 */
package events;

import android.app.Activity;

public class ActivityEvent extends BaseEvent<ActivityEvent.ActivityEventType, ActivityEvent.ActivityListener> {

	/**
	 * Listeners register under this instance; its dispatch passes the event unchanged to
	 * onActivityEvent.
	 */
	@SuppressWarnings("JavaDoc")
	public static final EventKind<ActivityEventType, ActivityEvent, ActivityListener> INSIDE = new EventKind<ActivityEventType, ActivityEvent, ActivityListener>("inside") {
		@Override
		public void dispatch(final ActivityEvent event, final ActivityListener listener) {
			listener.onActivityEvent(event);
		}
	};

	private final Activity activity;

	public ActivityEvent(ActivityEventType type, Activity activity) {
		super(type);
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	@Override
	public EventKind<ActivityEventType, ActivityEvent, ActivityListener> getKind() {
		return INSIDE;
	}

	public enum ActivityEventType {
		ON_RESUMED,
		ON_STOPPED
	}

	@SuppressWarnings("EmptyMethod")
	public interface ActivityListener extends ActionListener {
		void onActivityEvent(ActivityEvent event);
	}
}
