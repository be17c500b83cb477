/*
 * Names an event category and hands its events to the matching typed listener method.
 */
package events;

public abstract class EventKind<T extends Enum, E extends BaseEvent<T, L>, L extends  ActionListener> {

	public final String name;

	public EventKind(final String name) {
		this.name = name;
	}

	public abstract void dispatch(E event, L listener);
}
