/*
 * Finds writable storage directories: the primary external storage when it is mounted, and each
 * path listed in the SECONDARY_STORAGE environment variable. The scan runs once, when the lazily
 * created singleton is first built. Each accepted directory becomes a Volume identified by its
 * path and by a fingerprint hashed from its space figures and top-level entries. getVolumes
 * returns external volumes first, then removable ones.
 */
package app.logging3;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class StorageLocator {

    public enum StorageType { EXTERNAL_SD_CARD, REMOVABLE_SD_CARD }
    private static StorageLocator instance = null;

    private StorageScanner scanner = new StorageScanner();

    private StorageLocator() {
        scanner.scan();
    }

    public static StorageLocator getInstance() {
        // The scan happens only at first creation, so volumes that appear later are not seen
        // without a new instance.
        if (instance == null) instance = new StorageLocator();
        return instance;
    }

    public ArrayList<Volume> getVolumes() {
        // A new list is built on each call, but it holds the same Volume objects as the scanner's
        // lists.
        ArrayList<Volume> list = new ArrayList<>(scanner.getExternalVolumes());
        list.addAll(scanner.getRemovableVolumes());
        return list;
    }

    public class Volume {

        private StorageType type;
        private String path;
        private Integer fingerprint;

        public Volume(StorageType type, String path, Integer fingerprint) {
            this.type = type;
            this.path = path;
            this.fingerprint = fingerprint;
        }

        public final Integer getFingerprint() {
            return fingerprint;
        }

        public final String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object obj) {
            // Two volumes count as equal when either their paths or their fingerprints match. Two
            // different paths that show the same contents are therefore treated as one volume.
            return path.equals(((Volume)obj).getPath()) || fingerprint.equals(((Volume)obj).getFingerprint());
        }

        @Override
        public int hashCode() {
            // Hashing on the fingerprint alone keeps the hash consistent for volumes matched by
            // fingerprint. Volumes matched only by path can still hash differently.
            return fingerprint;
        }
    }

    private class StorageScanner {
        private ArrayList<Volume> externalVolumes = null;
        private ArrayList<Volume> removableVolumes = null;

        private int computeFingerprint(File path) {
            StringBuilder builder = new StringBuilder();
            // The total space, usable space, entry names and file sizes are appended with no
            // separators and then hashed. For example, 100, 40 and a file "a" of length 5 give
            // "10040a5".
            builder.append(path.getTotalSpace());
            builder.append(path.getUsableSpace());
            for (File entry : path.listFiles()) {
                builder.append(entry.getName());
                if (entry.isFile()) builder.append(entry.length());
            }
            return builder.toString().hashCode();
        }

        private void addVolume(String path, StorageType type) {
            File dir = new File(path);
            // Paths that are missing, are not directories or cannot be written are skipped without
            // notice.
            if (dir.exists() && dir.isDirectory() && dir.canWrite()) {
                Volume volume = new Volume(type, path, computeFingerprint(dir));
                switch (type) {
                    case EXTERNAL_SD_CARD:
                        // contains uses Volume.equals, so only the first directory matching a path
                        // or fingerprint is kept. Duplicates are removed only within the same
                        // list, not across the external and removable lists.
                        if (!externalVolumes.contains(volume)) externalVolumes.add(volume); break;
                    case REMOVABLE_SD_CARD:
                        if (!removableVolumes.contains(volume)) removableVolumes.add(volume); break;
                }
            }
        }

        public void scan() {

            // Fresh lists replace any earlier results; 3 is only an initial capacity, not a limit.
            externalVolumes = new ArrayList<>(3);
            removableVolumes = new ArrayList<>(3);

            // lookup for source path
            String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The primary path is added only when it is not blank and the storage state is
            // MEDIA_MOUNTED.
            if ( !externalPath.trim().isEmpty() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ) {
                addVolume(externalPath, StorageType.EXTERNAL_SD_CARD);
            }

            // lookup for second storages
            String secondary = System.getenv("SECONDARY_STORAGE");
            if (secondary != null && !secondary.isEmpty()) {
                // The value is split on File.pathSeparator, so "/storage/a:/storage/b" yields two
                // candidates.
                String[] storages = secondary.split(File.pathSeparator);
                for (String storage : storages) addVolume(storage, StorageType.REMOVABLE_SD_CARD);
            }

        }

        public ArrayList<Volume> getExternalVolumes() {
            return externalVolumes;
        }

        public ArrayList<Volume> getRemovableVolumes() {
            return removableVolumes;
        }
    }

}
