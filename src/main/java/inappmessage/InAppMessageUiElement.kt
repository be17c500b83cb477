package inappmessage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import action.AppUrlAction
import action.VideoUrlAction
import action.WebUrlAction
import analytics.Analytics
import app.navigation.ScreenFactory
import config.ConfigData

/**
 * Shows the remote config's in-app message in its place on the main screen. A tap follows the
 * message's action, if it has one (an app link through the deep links, a web or video url in a
 * view intent), and closes the message.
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
            when (val action = message.action) {
                is AppUrlAction -> screenFactory.createScreenForDeepLink(action.url).navigate()
                is WebUrlAction -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.href)))
                is VideoUrlAction -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                null -> {}
            }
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
