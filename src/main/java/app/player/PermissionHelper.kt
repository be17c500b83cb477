/*
 * Checks, requests and logs the two location permissions for an activity. checkLocationPermission
 * asks only when neither fine nor coarse location is held, and the request goes out with code
 * 1001. The activity's permission result is then passed back into onRequestPermissionsResult,
 * which logs an analytics event through the EventLogger given at construction. It then re-checks
 * the real permission state before calling the callback.
 */
package app.player

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics4.EventParams
import analytics2.EventLogger
import location.LocationPermissionCallback

class PermissionHelper(
    private val eventLogger: EventLogger
) {
    private fun isPermissionGranted(
        context: Context,
        permission: String
    ): Boolean {
        return ContextCompat
            .checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun onPermissionResult(grantResults: IntArray) {
        val event = EventParams()
        // Only the first entry decides. With results [GRANTED, DENIED] the event still says
        // granted, and an empty array, as when the request is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            event.putParam("result", "all permission granted")
        } else {
            event.putParam("result", "all permission denied")
        }

        eventLogger.logEventWithParameters(
            event = "quality_monitoring_permission_result",
            parameters = event
        )
    }

    private fun requestPermissions(
        activity: Activity,
        vararg permissions: String?
    ) {
        // The request code is fixed at 1001 for every request made through this helper.
        ActivityCompat.requestPermissions(activity, permissions, 1001)
    }

    fun requestLocationPermission(
        activity: Activity
    ) {
        requestPermissions(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Either permission is enough, so holding coarse without fine still returns true.
        return (isPermissionGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
                || isPermissionGranted(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    /** Requests the location permission when it is still missing. */
    fun checkLocationPermission(activity: Activity) {
        if (!hasLocationPermission(activity)) {
            requestLocationPermission(activity)
        }
    }

    /**
     * The answer to the location request (code 1001) is logged; a grant is reported to the callback,
     * which checks again.
     */
    fun onRequestPermissionsResult(grantResults: IntArray, activity: Activity, callback: LocationPermissionCallback) {
        onPermissionResult(grantResults)
        if (hasLocationPermission(activity)) {
            callback.onLocationCheckRequested()
        }
    }

    companion object
}
