/*
 * Returns the BasicFileAttributes class token that TrackFactory passes to Files.readAttributes to
 * read a file's creation time.
 */
package app.cipher;

import java.nio.file.attribute.BasicFileAttributes;

public final class FileAttributesHelper {
    public static Class getBasicFileAttributesClass() {
        return BasicFileAttributes.class;
    }
}
