/*
 * Supplies the alpha and translation values a view animates between when it appears or disappears,
 * using the config's transition entry for that event. Appearing views start at the configured
 * style and end opaque at zero offset, while disappearing views start at
 * ContentListCallbacks(view) and end at the configured style.
 */
package animation

import android.view.View
import app.ui.style.AdConfig2
import app.ui.style.EventType
import app.ui.style.SlideDirection
import app.ui.style.TransitionStyle

class VisibilityTransitionValues(private val params : AdConfig2) : PushTokenApi<AdConfig2> {

    /**
     * Offsets by the full measured size on one axis and keeps the current alpha and the other
     * axis, so Left with measuredWidth 300 gives translationX 300.
     */
    private fun slideValues(view: View, direction: SlideDirection): ContentListCallbacks {
        return ContentListCallbacks(
            alpha = view.alpha,
            translationX = when (direction) {
                SlideDirection.Left -> view.measuredWidth.toFloat()
                SlideDirection.Right -> -view.measuredWidth.toFloat()
                else -> view.translationX
            },
            translationY = when (direction) {
                SlideDirection.Top -> view.measuredHeight.toFloat()
                SlideDirection.Bottom -> -view.measuredHeight.toFloat()
                else -> view.translationY
            }
        )
    }

    /**
     * Slide without a direction and any other or null style fall back to
     * ContentListCallbacks(view).
     */
    private fun styleValues(view: View, style: TransitionStyle?, direction: SlideDirection?): ContentListCallbacks = when(style) {
        TransitionStyle.Fade -> ContentListCallbacks(alpha = 0.0f, translationX = view.translationX, translationY = view.translationY)
        TransitionStyle.Slide -> if(direction != null) slideValues(view, direction) else ContentListCallbacks(view)
        else -> ContentListCallbacks(view)
    }

    override fun getStartValues(view: View, eventType: EventType): ContentListCallbacks = when(eventType){
        EventType.Appear -> params.transitions[eventType]?.run { styleValues(view, style, direction) } ?: ContentListCallbacks(view)
        EventType.Disappear -> ContentListCallbacks(view)
    }

    override fun getEndValues(view: View, eventType: EventType): ContentListCallbacks = when(eventType){
        EventType.Appear -> ContentListCallbacks(1f, 0f, 0f)
        // The slide offset comes from the opposite of the configured direction, and a missing
        // entry falls back to ContentListCallbacks(view).
        EventType.Disappear -> params.transitions[eventType]?.run { styleValues(view, style, direction?.opposite) } ?: ContentListCallbacks(view)
    }
}
