package app.extensions

import androidx.fragment.app.Fragment
import analytics.AnalyticsScreen

/** Reports that the fragment's screen was shown to the app's analytics tracker, if there is one. */
fun Fragment.logScreen(screen: AnalyticsScreen) {
    requireContext().getApp().getAnalyticsTracker()?.reportEvent("screen", screen.name)
}

/** The same, for the callers that hand the fragment in. */
@JvmName("logScreenOf")
fun logScreen(fragment: Fragment, screen: AnalyticsScreen) = fragment.logScreen(screen)
