package apptime

/**
 * When the app was first launched, in milliseconds, as the ad dialog providers read it.
 */
interface AppTimeRepository {
    fun getFirstLaunchTime(): Long
}
