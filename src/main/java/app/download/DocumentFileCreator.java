/*
 * Creates a new DocumentFile from a given DocumentFile and the audio format details, returning a
 * non-null result or throwing IOException.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import java.io.IOException;

public interface DocumentFileCreator {

    @NonNull
    DocumentFile createFile(@NonNull DocumentFile file, @NonNull AudioFormatInfo info) throws IOException;
}
