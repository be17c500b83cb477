/*
 * Common base for every event: it holds the enum type, an optional tag and a consumed flag. Each
 * subclass supplies the EventKind that routes it.
 */
package events;

public abstract class BaseEvent<T extends Enum, L extends ActionListener> {
	
	private final T type;
	public final String tag;
	private boolean consumed;

	public BaseEvent(final T type) {
		this(type, null);
	}
	
	public BaseEvent(final T type, final String tag) {
		this.type = type;
		this.consumed = false;
		this.tag = tag;
	}

	public T getType() {
		return type;
	}

	public boolean isConsumed() {
		return consumed;
	}

	public abstract EventKind<T, ?, L> getKind();

}
