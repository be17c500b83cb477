/*
 * Sorts o8_2 elements by delegating each comparison to the static za_2.a(o8_2, o8_2) overload.
 */
package app.ads.listeners;

import java.util.Comparator;

import com.my.target.o8_2;
import com.my.target.za_2;

public final class BannerOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return za_2.a((o8_2) obj, (o8_2) obj2);
    }
}
