// Stand-in for Coil's coil.Coil / coil.ImageLoader under the renamed name p.a_2 (a = imageLoader(context),
// b = enqueue): hands on to the served loader.
package p

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import z.h_2

class a_2(private val loader: ImageLoader) {
    fun b(request: h_2): Disposable = loader.enqueue(request.request)

    companion object {
        fun a(context: Context): a_2 = a_2(Coil.imageLoader(context))
    }
}
