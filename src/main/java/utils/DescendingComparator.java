package utils;

import java.util.Comparator;

/**
 * Orders integers from the highest to the lowest.
 */
public class DescendingComparator implements Comparator<Integer> {

    @Override
    public int compare(Integer first, Integer second) {
        return second.compareTo(first);
    }
}
