package app.listeners;


import java.io.File;
import java.io.FileFilter;

/**
 * Holds no state and accepts every file.
 */
public final class AcceptAllFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return true;
    }
}
