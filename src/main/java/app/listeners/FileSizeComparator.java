/*
 * Orders File objects by length in bytes, smallest first; a non-File argument throws
 * ClassCastException.
 */
package app.listeners;


import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((File) first).length(), ((File) second).length());
    }
}
