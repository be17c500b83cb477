/*
 * Keeps named entries, each with an integer priority and an active flag, and decides which single
 * entry wins. Callers put entries, call resolve, then read each outcome with getState. resolve
 * walks the entries from highest to lowest priority and marks the first active one TRUE. Inactive
 * entries reached before it keep their earlier state, and every entry after it becomes FALSE.
 */
package app.audio;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PriorityRegistry {
    protected Map<String, Entry> entries = new HashMap<>();

    private static Map<String, Entry> sortByPriority(final Map<String, Entry> map)
    {
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                // The comparison is reversed, so keys come out in descending priority. A tie
                // returns 1 so the TreeMap never merges equal-priority keys, although their
                // relative order is then unspecified.
                int result = map.get(key2).comparePriority(map.get(key1));
                if (result == 0) {
                    return 1;
                } else {
                    return result;
                }
            }
        };

        Map<String, Entry> newMap = new TreeMap<>(comparator);
        newMap.putAll(map);
        return newMap;
    }

    public void put(final String key, final int priority, final boolean active)
    {
        // Replacing a key discards the old entry, so any state that resolve gave it is lost and
        // the new entry starts as NONE.
        if (entries.containsKey(key)) {
            remove(key);
        }
        entries.put(key, new Entry(priority, active));
    }

    public void clear()
    {
        entries.clear();
    }

    public Tristate getState(final String key)
    {
        if (entries.containsKey(key)) {
            return entries.get(key).state;
        }
        // Null means the key was never put or has been removed. NONE means the key exists but
        // resolve has not marked it.
        return null;
    }

    public void remove(final String key)
    {
        entries.remove(key);
    }

    public void resolve()
    {
        boolean foundOneTrue = false;
        // sort by priority
        for (final String key : sortByPriority(entries).keySet()) {
            // State is written to the entry held in the live map; the sorted copy is used only for
            // ordering.
            final Entry entry = entries.get(key);
            if (foundOneTrue) {
                // only the first active one can be TRUE
                entry.state = Tristate.FALSE;
                continue;
            }
            // Inactive entries before the winner are left untouched, so when no entry is active,
            // resolve changes nothing.
            if (entry.active) {
                entry.state = Tristate.TRUE;
                foundOneTrue = true;
            }
        }
    }

    private static class Entry
    {
        public int priority;
        public final boolean active;
        public Tristate state;

        public Entry(final int priority, final boolean active)
        {
            this(priority, active, Tristate.NONE);
        }

        public Entry(final int priority, final boolean active, final Tristate state)
        {
            this.priority = priority;
            this.active = active;
            this.state = state;
        }

        public int comparePriority(final Entry other)
        {
            return Integer.compare(priority, other.priority);
        }
    }

    public enum Tristate {
        NONE,
        TRUE,
        FALSE
    }
}
