package model

import android.widget.ImageView

/**
 * Maps a [ScaleType] to the ordinal of the matching [ImageView.ScaleType]; none stretches the
 * image over the view.
 */
object ScaleTypeMapper {
    fun toImageViewScaleType(scaleType: ScaleType?): Int = when (scaleType) {
        ScaleType.Fit -> ImageView.ScaleType.FIT_CENTER
        ScaleType.Crop -> ImageView.ScaleType.CENTER_CROP
        ScaleType.Center -> ImageView.ScaleType.CENTER
        ScaleType.Fill, null -> ImageView.ScaleType.FIT_XY
    }.ordinal
}
