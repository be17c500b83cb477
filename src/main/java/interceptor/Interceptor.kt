package interceptor

import request.ImageRequest
import coil.request.ImageResult
import coil.size.Size as ImageSize

/**
 * Returning null from intercept is allowed, since the result type is nullable.
 */
public interface Interceptor {

    /**
     * Intercept the execution of an image request.
     */
    public suspend fun intercept(chain: Chain): ImageResult?

    /**
     * Gives an [Interceptor] access to the current [ImageRequest] and its target size.
     */
    public interface Chain {

        public val request: ImageRequest

        public val size: ImageSize
    }
}
