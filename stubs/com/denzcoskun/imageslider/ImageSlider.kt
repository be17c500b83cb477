// Stand-in for the ImageSlider library's view (com.denzcoskun:ImageSlideshow, JitPack only, not served):
// shows one slide at a time, loaded with the served Coil; a tap moves on to the next slide.
// Only the member the app calls: k = setImageList(slides, scaleType).
package com.denzcoskun.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context)
    private var slides: List<jd.a_2> = emptyList()
    private var current = 0

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { if (slides.isNotEmpty()) show((current + 1) % slides.size) }
    }

    fun k(imageList: List<jd.a_2>, scaleType: hd.a_2) {
        slides = imageList.toList()
        imageView.scaleType = scaleType.scaleType
        show(0)
    }

    private fun show(index: Int) {
        current = index
        val url = slides.getOrNull(index)?.imageUrl ?: return
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(imageView).build())
    }
}
