package app.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.fileops.FileOps;
import com.app.App;

/**
 * Trims the content lists' file cache in three steps: list the cached files, put those the policy
 * keeps in the store, then delete the listed files the store didn't take.
 */
public final class ContentListCallbacks {

    private static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static final List<File> listed = new ArrayList<>();
    private static final FileStore store = new FileStore();
    private static final CachePolicy policy = new CachePolicy(MAX_AGE_MILLIS);

    private ContentListCallbacks() {
    }

    /** The cached files that stay. */
    public static final class FileStore {

        public final List<File> files = new ArrayList<>();

        public static final class Operations {

            private Operations() {
            }

            public static void cache(FileStore store, CachePolicy policy, File file) {
                if (policy.keeps(file)) {
                    store.files.add(file);
                }
            }

            public static void addToList(List list, File file) {
                list.add(file);
            }
        }
    }

    private static File folder() {
        return new File(App.getContext().getCacheDir(), "content");
    }

    public static synchronized void runFirstStep() {
        listed.clear();
        FileOps.walk(folder(), new ListFileCallback(listed));
    }

    public static synchronized void runSecondStep() {
        store.files.clear();
        FileOps.walk(folder(), new CacheFileCallback(store, policy));
    }

    public static synchronized void runThirdStep() {
        listed.removeAll(store.files);
        for (File file : listed) {
            file.delete();
        }
        listed.clear();
    }
}
