/*
 * Directory-listing filter whose accept decision is made entirely by ReportHandler.acceptFile.
 */
package app.facebook;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return ReportHandler.acceptFile(dir, name);
    }
}
