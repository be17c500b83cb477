/*
 * Maps two orientation keys to ActivityInfo's sensor-based portrait and landscape screen
 * orientation constants.
 */
package app.ui.style

import android.content.pm.ActivityInfo
import app.startup.Keyed

enum class Orientation(
    override val key: String,
    val activityOrientation: Int,
) : Keyed {
    Portrait("portrait", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT),
    Landscape("landscape", ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

    companion object
}
