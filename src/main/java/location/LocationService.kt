package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.player.PermissionHelper

/**
 * The device's coarse location for the ads' targeting: read once the user allowed it, from the
 * last position the platform knows (no updates are requested, so no battery is spent).
 */
class LocationService(
    private val context: Context,
    private val permissionHelper: PermissionHelper
) {

    /** The position read by the last initialize, null without the permission or a known position. */
    var lastLocation: Location? = null
        private set

    @SuppressLint("MissingPermission")
    fun initialize() {
        if (!permissionHelper.hasLocationPermission(context)) {
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return
        lastLocation = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
