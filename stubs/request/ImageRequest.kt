// Stand-in for Coil's coil.request.ImageRequest (renamed request.ImageRequest; its Builder as
// ImageRequestBuilder, crossfade(Int) as crossfadeMillis): builds the served Coil request, with the
// tree's own transformations (app.image.ImageTransformation) handed to Coil as its Transformation.
package request

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.image.ImageTransformation
import coil.size.Size
import coil.transform.Transformation

class ImageRequest private constructor() {

    class ImageRequestBuilder(context: Context) {
        private val builder = coil.request.ImageRequest.Builder(context)

        fun data(data: Any?) = apply { builder.data(data) }

        fun target(imageView: ImageView) = apply { builder.target(imageView) }

        fun crossfade(enable: Boolean) = apply { builder.crossfade(enable) }

        fun crossfadeMillis(durationMillis: Int) = apply { builder.crossfade(durationMillis) }

        fun transformations(vararg transformations: ImageTransformation) = apply {
            builder.transformations(transformations.map { it.toCoil() })
        }

        fun placeholder(@DrawableRes drawableResId: Int) = apply { builder.placeholder(drawableResId) }

        fun error(@DrawableRes drawableResId: Int) = apply { builder.error(drawableResId) }

        fun build(): coil.request.ImageRequest = builder.build()

        private fun ImageTransformation.toCoil(): Transformation {
            val own = this
            return object : Transformation {
                override val cacheKey: String get() = own.cacheKey

                override suspend fun transform(input: Bitmap, size: Size): Bitmap = own.transform(input, a0.i_2(size))
            }
        }
    }
}
