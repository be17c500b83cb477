/*
 * Turns a source into a ModelLoaderResult sized to a target width and height. handles tells
 * whether this source can be loaded, and decode may return null.
 */
package image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.resource.ModelLoaderResult;

import java.io.IOException;

public interface ModelLoaderFactory<T, Z>{

    @Nullable
    ModelLoaderResult<Z> decode(
            @NonNull T args,
            int width, int height, @NonNull LoadOptions options) throws IOException;

    /**
     * 是否可以使用模型加载加载数据
     */
    boolean handles(@NonNull T args, @NonNull LoadOptions options) throws IOException;
}
