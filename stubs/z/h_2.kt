// Stand-in for Coil's coil.request.ImageRequest and its Builder under the renamed names z.h_2 / z.h_2.a_2:
// builds the served request.
package z

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class h_2(internal val request: ImageRequest) {

    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun d(data: Any?): a_2 = apply { builder.data(data) }

        fun g(drawableResId: Int): a_2 = apply { builder.placeholder(drawableResId) }

        fun f(drawableResId: Int): a_2 = apply { builder.error(drawableResId) }

        fun p(imageView: ImageView): a_2 = apply { builder.target(imageView) }

        fun c(enable: Boolean): a_2 = apply { builder.crossfade(enable) }

        fun b(durationMillis: Int): a_2 = apply { builder.crossfade(durationMillis) }

        fun s(vararg transformations: coil.transform.Transformation): a_2 = apply { builder.transformations(*transformations) }

        fun a(): h_2 = h_2(builder.build())
    }
}
