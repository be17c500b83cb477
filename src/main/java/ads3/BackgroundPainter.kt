package ads3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.VisibleForTesting
import app.startup.DimensionUtils
import store.Repository
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import model.Appearance
import app.ui.style.Background2
import app.ui.style.BackgroundFill
import model.Border
import model.BitmapBackground
import model.BitmapSource
import model.ColorBackground
import model.Gradient
import model.GradientBackground
import model.GradientBackgroundSpec
import model.GradientType
import model.Image
import model.ImageBackground
import model.ImageRequest
import model.ImageResource
import app.ui.style.LoadError
import model.ScaleType
import model.ScaleTypeMapper
import app.ui.style.SolidColorBackground

/**
 * Takes an [Appearance] and fills the associated [View] with the content.
 */
class BackgroundPainter(
    private val context: Context,
    private val repository: Repository,
    private val background: Appearance
) {
    /**
     * Stays false until a main background is drawn; once true, every later applyDrawable call
     * returns without touching the view, so only one main background is ever set.
     */
    private val drawn = AtomicBoolean(false)

    /**
     * Fills the given [View] with the primary and the secondary background, with
     * optional rounded-corner radius and border.
     *
     * @param view The [View] to fill.
     * @param cornerRadiusPx Optional corner radius in pixels.
     * @param border Optional border to apply.
     */
    fun applyBackground(view: View, cornerRadiusPx: Int? = null, border: Border? = null) {
        // First background, not marked as the main one
        try {
            // Each layer has its own try block, so a failure in the first background still lets
            // the main background be drawn over it.
            background.primaryBackground()?.source?.let { primaryBackground ->
                when (primaryBackground) {
                    // A bitmap background
                    is BitmapBackground -> {
                        // This bitmap is drawn with no scale type, so ScaleTypeMapper gets null
                        // for it.
                        val bitmap = AdAssets.instance.getIconBitmap(primaryBackground.data())
                        applyBitmapBackground(
                            view,
                            false,
                            bitmap,
                            null,
                            cornerRadiusPx,
                            border
                        )
                    }
                    // A solid color or gradient
                    is SolidColorBackground -> {
                        applyFill(view, false, primaryBackground.color, cornerRadiusPx, border)
                    }
                    is GradientBackgroundSpec -> {
                        // A gradient spec here is painted from its image, not from a gradient
                        // fill.
                        applyImageBackground(view, false, primaryBackground.image(), cornerRadiusPx, border)
                    }
                }
            }
        } catch (_: Throwable) {
            // ignore failures to fill the background
        }
        // Main background, drawn over the first one
        try {
            // Painted with isMainBackground true; after this succeeds, no later drawable can
            // replace it, including a late first background loaded through BitmapCallback.
            background.secondaryBackground()?.let { secondaryBackground ->
                when (secondaryBackground) {
                    is Background2 -> {
                        applyFill(view, true, secondaryBackground.color, cornerRadiusPx, border)
                    }
                    is ImageBackground -> {
                        applyImageBackground(
                            view,
                            true,
                            secondaryBackground.image(), cornerRadiusPx, border
                        )
                    }
                }
            }
        } catch (_: Throwable) {
            // ignore failures to fill the background
        }
    }

    @VisibleForTesting
    fun applyColorBackground(view: View, isMainBackground: Boolean, color: Int, cornerRadiusPx: Int?, border: Border?) {
        // A null corner radius leaves the shape's corners as they are; zero is passed through
        // unchanged.
        val shape = ShapeBuilder()
        shape.setColor(color)
        if (cornerRadiusPx != null) {
            shape.setCornerRadius(cornerRadiusPx)
        }
        if (border != null) {
            // Top padding is the border width minus 2dp and bottom padding is the width plus 2dp,
            // so content sits 2dp higher. For example, with a 6px border and 2dp equal to 4px, the
            // padding is 6, 2, 6, 10.
            shape.setStroke(border.width(), border.color())
            // post adjust padding to make space for border
            view.setPadding(
                border.width(),
                border.width() - DimensionUtils.dpToPx(context, 2f),
                border.width(),
                border.width() + DimensionUtils.dpToPx(context, 2f)
            )
        }

        applyDrawable(view, isMainBackground, shape)
    }

    @VisibleForTesting
    fun applyBitmapBackground(
        view: View,
        isMainBackground: Boolean,
        bitmap: Bitmap?,
        scaleType: ScaleType? = null,
        cornerRadiusPx: Int? = null,
        border: Border? = null
    ) {
        // A missing bitmap is skipped without any change to the view or the drawn flag.
        if (bitmap == null) return

        val scaleTypeInt = ScaleTypeMapper.toImageViewScaleType(scaleType)

        // Create the ImageDrawable
        val drawable = ImageDrawable(bitmap)
        drawable.setScaleType(scaleTypeInt)

        // Apply rounded corners if specified
        if (cornerRadiusPx != null && cornerRadiusPx > 0) {
            // Unlike the shape paths, a zero or negative radius is ignored here.
            drawable.setCornerRadius(cornerRadiusPx)
        }

        // Apply border if specified
        if (border != null) {
            drawable.setBorderWidth(border.width())
            drawable.setBorderColor(border.color())

            // post adjust padding to make space for border
            view.setPadding(
                border.width(),
                border.width() - DimensionUtils.dpToPx(context, 2f),
                border.width(),
                border.width() + DimensionUtils.dpToPx(context, 2f)
            )
        }

        applyDrawable(view, isMainBackground, drawable)
    }

    /**
     * Fills the [View] with a [Drawable] object as a background image.
     */
    @VisibleForTesting
    fun applyDrawable(view: View, isMainBackground: Boolean, drawable: Drawable) {
        // The flag is swapped only while no main background has been drawn. A non-main drawable
        // leaves it false, so a main one may still follow; a main drawable sets it true and blocks
        // every later call.
        if (!drawn.compareAndSet(false, isMainBackground)) {
            // already filled the main background, whereas we are now trying to put another one
            return
        }

        // scale the configured opacity to an alpha value
        val alpha = DimensionUtils.scale(background.opacity(), 255f).toInt()
        // Opacity is scaled to 0..255 before being applied; for example, an opacity of 0.5 gives
        // an alpha of 127 after truncation.
        drawable.alpha = alpha

        // Bounds are taken from the view's current size, which is 0x0 if the view has not yet been
        // laid out.
        drawable.setBounds(0, 0, view.width, view.height)
        view.background = drawable
    }

    /**
     * Fills the [View] with either a color or a [Gradient] directly as a background attribute.
     */
    @VisibleForTesting
    fun applyFill(view: View, isMainBackground: Boolean, color: BackgroundFill, cornerRadiusPx: Int?, border: Border?) {
        when (val direct = color.source) {
            is ColorBackground -> {
                applyColorBackground(
                    view,
                    isMainBackground,
                    direct.color(),
                    cornerRadiusPx,
                    border

                )

            }
            is GradientBackground -> {
                applyGradientBackground(view, isMainBackground, direct.gradient(), cornerRadiusPx, border)
            }
        }
    }

    @VisibleForTesting
    fun applyGradientBackground(view: View, isMainBackground: Boolean, gradient: Gradient, cornerRadiusPx: Int?, border: Border?) {
        val angle = gradient.type().angle()
        val orientation = gradient.direction().orientation()
        val shape = ShapeBuilder(
            orientation,
            gradient.colors().toIntArray()
        )

        shape.setAngle(angle)

        if (gradient.type() === GradientType.Radial) {
            // A radial gradient gets a fixed radius argument of 2, whatever the view size.
            shape.setGradientRadius(unit = 2)
        }

        if (cornerRadiusPx != null) {
            shape.setCornerRadius(cornerRadiusPx)
        }

        if (border != null) {
            shape.setStroke(border.width(), border.color())
            // post adjust padding to make space for border
            view.setPadding(
                border.width(),
                border.width() - DimensionUtils.dpToPx(context, 2f),
                border.width(),
                border.width() + DimensionUtils.dpToPx(context, 2f)
            )
        }

        applyDrawable(view, isMainBackground, shape)
    }

    @VisibleForTesting
    fun applyImageBackground(view: View, isMainBackground: Boolean, image: Image, cornerRadiusPx: Int?, border: Border?) {
        when (val imageSource = image.source().value()) {
            is BitmapSource -> {
                val bitmap = AdAssets.decodeBitmap(imageSource.data())
                applyBitmapBackground(view, isMainBackground, bitmap, image.scaleType(), cornerRadiusPx, border)
            }
            is ImageResource -> {
                // A location that does not parse into a request leaves the background untouched.
                val imageRequest = ImageRequest.parse(imageSource.location()) ?: return
                // Loading is asynchronous, so the drawable arrives later and is subject to the
                // drawn flag at that time.
                repository.load(imageRequest, BitmapCallback(view, isMainBackground, image.scaleType(), cornerRadiusPx, border))
            }
        }
    }

    /**
     * Declared inner so it can call the outer applyBitmapBackground and share its drawn flag.
     */
    inner class BitmapCallback(
        view: View,
        private val mainBackground: Boolean,
        private val scaleType: ScaleType?,
        private val cornerRadius: Int?,
        private val border: Border?
    ) : Repository.ResultCallback<Bitmap> {
        /**
         * Held weakly so a pending load does not keep a discarded view alive; if the view is gone,
         * the result is dropped.
         */
        private val viewRef = WeakReference(view)

        override fun onSuccess(successType: Bitmap) {
            try {
                viewRef.get()?.let { viewRef ->
                    applyBitmapBackground(viewRef, mainBackground, successType, scaleType, cornerRadius, border)
                }
            } catch (_: Throwable) {
                // ignore failures to fill the background
            }
        }

        /**
         * Load failures leave the background as it is.
         */
        override fun onError(error: LoadError) = Unit
    }
}
