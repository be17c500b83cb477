// Stand-in for Coil's coil.decode.DecodeUtils under its renamed name r.i_2 (c = computeSizeMultiplier).
package r

import a0.h_2
import coil.decode.DecodeUtils

object i_2 {
    fun c(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: h_2): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
