package app.fileops;

import java.io.File;

/**
 * Walks a folder and reports each file in it, and in its sub-folders, to a listener.
 */
public final class FileOps {

    private FileOps() {
    }

    public interface Listener {
        void onFile(File file);
    }

    public static void walk(File folder, Listener listener) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, listener);
            } else {
                listener.onFile(file);
            }
        }
    }
}
