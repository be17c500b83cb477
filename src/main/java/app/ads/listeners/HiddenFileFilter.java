/*
 * Filename filter whose accept result comes entirely from the static w1_2.b(File, String).
 */
package app.ads.listeners;

import java.io.File;
import java.io.FilenameFilter;

public final class HiddenFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return com.my.target.w1_2.b(file, str);
    }
}
