package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Turns a swipe on the view into one call of [callback]: the longer axis of the move decides the
 * direction, and a move shorter than a few touch slops is no swipe. Taps still reach the view's
 * click handling.
 */
class SwipeTouchListener(private val callback: SwipeCallback) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // A view that is not clickable would not get the rest of the gesture otherwise.
                return !v.isClickable
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val minDistance = ViewConfiguration.get(v.context).scaledTouchSlop * SWIPE_SLOPS
                return when {
                    abs(dx) > abs(dy) && abs(dx) > minDistance ->
                        if (dx > 0) callback.onSwipeRight() else callback.onSwipeLeft()
                    abs(dy) > minDistance ->
                        if (dy > 0) callback.onSwipeDown() else callback.onSwipeUp()
                    else -> false
                }
            }
        }
        return false
    }

    /** Each method returns whether it consumed the swipe; by default none does. */
    open class SwipeCallback {
        open fun onSwipeLeft(): Boolean = false

        open fun onSwipeRight(): Boolean = false

        open fun onSwipeUp(): Boolean = false

        open fun onSwipeDown(): Boolean = false
    }

    private companion object {
        const val SWIPE_SLOPS = 4
    }
}
