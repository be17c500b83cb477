/*
 * Sorts w8_2 elements by delegating each comparison to the static za_2.a(w8_2, w8_2).
 */
package app.ads.listeners;

import java.util.Comparator;

import com.my.target.w8_2;
import com.my.target.za_2;

public final class AscOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // With the raw Comparator type, an element that is not a w8_2 fails here with
        // ClassCastException.
        return za_2.a((w8_2) obj, (w8_2) obj2);
    }
}
