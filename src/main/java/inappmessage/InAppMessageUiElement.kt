package inappmessage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.Analytics
import app.navigation.ScreenFactory
import config.ConfigData

/**
 * Shows the remote config's in-app message in its place on the main screen. A tap follows the
 * message's deep link, if it has one, and closes the message.
 */
class InAppMessageUiElement(
    private val activity: Activity,
    private val container: ViewGroup,
    private val analytics: Analytics,
    private val screenFactory: ScreenFactory
) {

    fun show(message: ConfigData.InAppMessage?) {
        if (message == null) {
            hide()
            return
        }
        container.removeAllViews()
        val textView = TextView(activity)
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.text = message.text
        textView.setOnClickListener {
            analytics.sendEvent("in_app_message_click")
            message.link?.let { screenFactory.createScreenForDeepLink(it).navigate() }
            hide()
        }
        container.addView(textView)
        container.visibility = View.VISIBLE
        analytics.sendEvent("in_app_message_show")
    }

    fun hide() {
        container.visibility = View.GONE
        container.removeAllViews()
    }
}
