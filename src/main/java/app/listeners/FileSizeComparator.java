package app.listeners;

import com.chartboost.sdk.impl.s6_2;

import java.io.File;
import java.util.Comparator;

/**
 * Both arguments are cast to File, so a non-File element throws ClassCastException.
 */
public final class FileSizeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return s6_2.a((File) first, (File) second);
    }
}
