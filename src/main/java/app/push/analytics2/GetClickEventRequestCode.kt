/*
 * Returns the click event request code, null only for a null bundle.
 */
package app.push.analytics2

import android.os.Bundle

class GetClickEventRequestCode(private val bundle: Bundle?) {
    fun get(): Int? {
        // A missing key gives getInt's default of 0, not null.
        return bundle?.getInt("ixnorel.click_event_marker.request_code")
    }
}
