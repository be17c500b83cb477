/*
 * Sorts w8_2 elements using za_2.b instead of the za_2.a that AscOrderComparator uses.
 */
package app.ads.listeners;

import java.util.Comparator;

import com.my.target.w8_2;
import com.my.target.za_2;

public final class SecondaryOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return za_2.b((w8_2) obj, (w8_2) obj2);
    }
}
