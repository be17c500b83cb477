package image.load;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Writes the given data to the given file and returns whether
 * or not the write was successful.
 *
 * @param <T> The type of the data that will be written to the file.
 */
public interface Encoder<T> {
    /**
     * Returns true if the data was successfully written to the file and false otherwise.
     *
     * @param data The data to write to the file.
     * @param file The file to write the given data to.
     * @param options The options currently being used to load the resource.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull LoadOptions options);
}
