/*
 * ModelLoaderFactory for File models that accepts every file whatever the options are, and wraps
 * it unchanged in a FileResource, ignoring the requested width and height.
 */
package image.file;

import androidx.annotation.NonNull;

import image.load.LoadOptions;
import image.load.ModelLoaderFactory;

import image.resource.ModelLoaderResult;

import java.io.File;

public class FileLoaderFactory implements ModelLoaderFactory<File, File> {
    @Override
    public ModelLoaderResult<File> decode(@NonNull File file, int width, int height, @NonNull LoadOptions options) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull LoadOptions options) {
        return true;
    }
}
