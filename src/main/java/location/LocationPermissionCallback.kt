package location

/**
 * Asked by the location dialog to check the location permission or to request it.
 */
interface LocationPermissionCallback {
    fun onLocationCheckRequested()
    fun onLocationPermissionRequested()
}
