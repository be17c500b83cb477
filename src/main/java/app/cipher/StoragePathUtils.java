/*
 * Turns a file path or a document tree URI into a path relative to its storage volume, shaped by
 * normalizePath.
 */
package app.cipher;

import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;

import java.io.File;

import app.logging3.StorageLocator;

public final class StoragePathUtils {

    private static String getDocumentPath(Uri treeUri) {
        // Uses the second colon-separated part of the tree document ID, so primary:Music gives
        // Music; an ID without that part gives the root separator.
        final String treeDocId = DocumentsContract.getTreeDocumentId(treeUri);
        final String[] split = treeDocId.split(":");
        final String documentPath;
        if (split.length >= 2 && split[1] != null) {
            documentPath = split[1];
        } else {
            documentPath = File.separator;
        }
        return documentPath;
    }

    @NonNull
    public static String getStoragePath(@NonNull String path) {
        final StorageLocator sl = StorageLocator.getInstance();
        // The first volume whose path prefixes the given path wins, so /storage/emulated/0/Music
        // under /storage/emulated/0 gives /Music.
        for (final StorageLocator.Volume volume : sl.getVolumes()) {
            if (path.startsWith(volume.getPath())) {
                return normalizePath(path.substring(volume.getPath().length()));
            }
        }
        return normalizePath(File.separator);
    }

    @NonNull
    public static String getTreeUriPath(@NonNull Uri treeUri) {
        return normalizePath(getDocumentPath(treeUri));
    }

    private static String normalizePath(@NonNull String path) {
        String result = path;
        // Drops one trailing separator, then adds a leading one if absent, so Music/ gives /Music
        // and / stays /.
        if (result.endsWith(File.separator)) {
            result = result.substring(0, path.length() - 1);
        }
        if (!result.startsWith(File.separator)) {
            result = File.separator + result;
        }
        return result;
    }
}
