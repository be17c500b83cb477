/*
 * Reports whether the bundle holds the click event marker key; a null bundle means false.
 */
package app.push.analytics2

import android.os.Bundle

class IsClickSdkNotificationEventHappen(private val bundle: Bundle?) {
    fun isHappened(): Boolean {
        if (bundle != null) {
            return bundle.containsKey("ixnorel.click_event_marker")
        }
        return false
    }
}
