/*
 * Orders File objects through w1_2.a(File, File), a different overload from the one
 * ExistingFileFilter uses.
 */
package app.ads.listeners;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return com.my.target.w1_2.a((File) obj, (File) obj2);
    }
}
