package ads3

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes the images an ad carries as bytes.
 */
class AdAssets private constructor() {

    /**
     * Null when the bytes are no image.
     */
    fun getIconBitmap(data: ByteArray): Bitmap? = decodeBitmap(data)

    companion object {
        val instance = AdAssets()

        fun decodeBitmap(data: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)
    }
}
