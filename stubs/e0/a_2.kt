// Stand-in for Coil's bitmap helpers under the renamed name e0.a_2 (c = the bitmap's safe config).
package e0

import android.graphics.Bitmap
import android.os.Build

object a_2 {
    fun c(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config
        return if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
    }
}
