// Stand-in for the ImageSlider library's SlideModel (com.denzcoskun:ImageSlideshow, JitPack only, not served)
// under its renamed name jd.a_2: one slide, an image by URL.
package jd

class a_2(val imageUrl: String?)
