// Stand-in for Coil's image loader entry (coil.Coil, renamed loader.ImageLoaders with imageLoader()
// as getLoader()): hands on to the served Coil.
package loader

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    fun getLoader(context: Context): ImageLoader = Coil.imageLoader(context)
}
