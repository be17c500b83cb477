/*
 * Keeps LongRange values in a TreeMap keyed by Long and reports their combined length, counting a
 * range stored under several keys only once.
 */
package app.sender;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

public class RangeTracker {
    private final TreeMap<Long, LongRange> ranges = new TreeMap<>();

    public void clear() {
        ranges.clear();
    }

    public int totalLength() {
        int result = 0;
        Set<LongRange> added = new HashSet<>();
        for (LongRange current: ranges.values()) {
            // The HashSet deduplicates by LongRange equality: [0 ; 10] stored under keys 0 and 5,
            // plus [20 ; 25], totals 15.
            if (added.add(current)) {
                result += current.end - current.start;
            }
        }

        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return ranges.toString();
    }
}
