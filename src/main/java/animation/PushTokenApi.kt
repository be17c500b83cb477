package animation

import android.view.View
import app.ui.style.EventType

/**
 * The values a view's transition starts and ends at, from parameters of type [T].
 */
interface PushTokenApi<T> {
    fun getStartValues(view: View, eventType: EventType): ContentListCallbacks

    fun getEndValues(view: View, eventType: EventType): ContentListCallbacks
}
