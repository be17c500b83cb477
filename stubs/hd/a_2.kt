// Stand-in for the ImageSlider library's ScaleTypes (not served) under its renamed name hd.a_2.
package hd

import android.widget.ImageView

enum class a_2(val scaleType: ImageView.ScaleType) {
    FIT(ImageView.ScaleType.FIT_XY),
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE)
}
