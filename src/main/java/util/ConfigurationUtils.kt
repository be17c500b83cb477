package util

import android.content.res.Configuration

/**
 * The part of a configuration that can change which resource an android.resource URI names.
 */
object ConfigurationUtils {

    /** The night mode bits: a resource URI gives another picture in night mode. */
    fun configurationKey(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
