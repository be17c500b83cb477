/*
 * Keeps a listener-to-priority map for each EventKind and delivers each event only to the
 * listeners registered under that event's kind, highest priority first. register adds or updates
 * an entry and unregister removes it. dispatch builds a fresh sorted copy on every call and stops
 * early once the event reports itself consumed.
 */
package events;

import android.util.Log;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class EventDispatcher {

	/**
	 * Keyed by EventKind instance, and EventKind does not override equals, so two kinds with the
	 * same name keep separate listener maps.
	 */
	@SuppressWarnings("rawtypes")
	private Map<EventKind<?, ?, ?>, Map<ActionListener, Integer> > listeners;

	public EventDispatcher() {
		listeners = new HashMap<>();
	}

	@SuppressWarnings("unused")
	public <T extends Enum, E extends BaseEvent<T, L>, L extends ActionListener> void register(final EventKind<T, E, L> kind, final L listener) {
		register(kind, listener, 0);
	}

	@SuppressWarnings("unchecked")
	public <T extends Enum, E extends BaseEvent<T, L>, L extends ActionListener> void register(final EventKind<T, E, L> kind, final L listener, final int priority) {
		if (!listeners.containsKey(kind)) {
			listeners.put(kind, new HashMap<ActionListener, Integer>());
		}

		// Registering the same listener again replaces its priority instead of adding a second
		// entry.
		listeners.get(kind).put(listener, priority);
	}

	/**
	 * Returns a TreeMap ordered by value, highest first. For example, {A=5, B=0, C=5} iterates as
	 * A and C, in the order the source map yields them, then B.
	 */
	private static <K, V extends Comparable<V>> Map<K, V> sortByValueDesc(final Map<K, V> map) {
		Comparator<K> valueComparator = new Comparator<K>() {
			@Override
			@SuppressWarnings("unchecked")
			public int compare(K k1, K k2) {
				int compare = map.get(k2).compareTo(map.get(k1));
				// never report equal, so entries with the same priority are all kept
				return compare == 0 ? 1 : compare;
			}
		};
		Map<K, V> sorted = new TreeMap<>(valueComparator);
		sorted.putAll(map);
		return sorted;
	}

	@SuppressWarnings("unchecked")
	public void dispatch(final BaseEvent event) {
		// The log line reads the kind name, the type name and the tag, so the event's type must be
		// non-null.
		Log.i(EventDispatcher.class.getSimpleName(), "dispatch "+event.getKind().name+":"+event.getType().name()+":"+event.tag);
		final EventKind kind = event.getKind();

		if (listeners.containsKey(kind)) {

			final Map<ActionListener, Integer> listeners = this.listeners.get(kind);
			Map<ActionListener, Integer> sortedListeners = sortByValueDesc(listeners);

			for (final ActionListener listener : sortedListeners.keySet()) {
				//noinspection unchecked
				kind.dispatch(event, listener);
				// Once a listener has consumed the event, lower-priority listeners are not called.
				if (event.isConsumed()) {
					break;
				}
			}
		}
	}

	@SuppressWarnings({"unused", "unchecked"})
	public <T extends Enum, E extends BaseEvent<T, L>, L extends ActionListener> void unregister(final EventKind<T, E, L> kind, final L listener) {
		if (listeners.containsKey(kind)) {
			listeners.get(kind).remove(listener);
		}
	}
}
