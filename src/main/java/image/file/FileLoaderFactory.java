package image.file;

import androidx.annotation.NonNull;

import imageloading.LoadOptions;
import imageloading.ModelLoaderFactory;

import imageresult.ModelLoaderResult;

import java.io.File;

/**
 * Maps a File model to itself, accepting every file regardless of size or options.
 */
public class FileLoaderFactory implements ModelLoaderFactory<File, File> {
    @Override
    public ModelLoaderResult<File> load(@NonNull File file, int width, int height, @NonNull LoadOptions options) {
        // Width, height and options are ignored, so the file is wrapped as it stands.
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull LoadOptions options) {
        return true;
    }
}
