/*
 * Mutable pair of long bounds that sorts by start alone, while equality and hashing use both
 * bounds, so ranges with equal starts compare as 0 yet can be unequal.
 */
package app.sender;

public class LongRange implements Comparable<LongRange> {
    public long start;
    public long end;

    @Override
    public int compareTo(LongRange other) {
        return (int) (start-other.start);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof LongRange) {
            LongRange other = (LongRange) obj;
            return other.start == start && other.end == end;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // For start 1 and end 2: 47*3+1 = 142, then 47*142+2 = 6676.
        int hash = 3;
        hash = (int) (47 * hash + start);
        hash = (int) (47 * hash + end);

        return hash;
    }

    @Override
    public String toString() {
        return "[ " + start + " ; " + end + " ]";
    }
}
