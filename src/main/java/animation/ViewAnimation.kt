package animation

import android.view.View
import app.ui.style.EventType

/**
 * The animation of one view: prepared to its start values, then animated to its end values.
 */
interface ViewAnimation {
    fun prepare(view: View, eventType: EventType)

    fun animate(view: View, eventType: EventType, onStart: Runnable?, onEnd: Runnable?, skip: Boolean)

    fun isAnimating(): Boolean

    fun cancel()
}
