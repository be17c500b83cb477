// Stand-in for Coil's coil.decode.DecodeUtils under its renamed name r.i_2 (c = computeSizeMultiplier).
package r

import coil.size.Scale
import coil.decode.DecodeUtils

object i_2 {
    fun c(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
