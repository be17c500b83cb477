package image.load;

import android.content.Context;

import androidx.annotation.NonNull;

import image.resource.ModelLoaderResult;

/**
 * An interface for resource transformations.
 *
 * @param <T> The type of the {@link ModelLoaderResult} being transformed.
 */
public interface ResourceTransformation<T> extends Key {

    /**
     * Returns a potentially new, transformed resource for the given input resource.
     *
     * @param context Context to use.
     * @param resource The resource to transform.
     * @param outWidth The target width.
     * @param outHeight The target height.
     */
    @NonNull
    ModelLoaderResult<T> transform(
            @NonNull Context context,
            @NonNull ModelLoaderResult<T> resource,
            int outWidth,
            int outHeight);
}
