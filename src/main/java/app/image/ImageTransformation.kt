package app.image

import android.graphics.Bitmap
import a0.i_2

/**
 * Contract for a bitmap transform whose result can be cached under cacheKey, so equal
 * transformations must yield equal keys.
 */
public interface ImageTransformation {

    /** A key representing the [ImageTransformation] that can be used for caching purposes. */
    public val cacheKey: String

    /**
     * Transform the input [Bitmap].
     *
     * @param input The input [Bitmap].
     * @param size The requested size.
     */
    public suspend fun transform(input: Bitmap, size: i_2): Bitmap
}
